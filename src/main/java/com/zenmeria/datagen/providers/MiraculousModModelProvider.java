/*
 * Generates item model files for the lucky charm items; no block models are produced. Tools, food
 * and throwables use flat textured models: the sword and axe use the handheld template, held
 * angled like tools, and the rest use the plain flat template. The fishing rod gets vanilla's rod
 * model setup, and the armor pieces get trimmable models that overlay vanilla trim textures for
 * each slot. Each flat model expects a texture named after the item. An item left out here gets no
 * generated model.
 */
package com.zenmeria.datagen.providers;

import com.zenmeria.main.MiraculousItems;

import net.fabricmc.fabric.api.client.datagen.v1.provider.FabricModelProvider;
import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.minecraft.client.data.models.BlockModelGenerators;
import net.minecraft.client.data.models.ItemModelGenerators;
import net.minecraft.client.data.models.model.ModelTemplates;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.equipment.EquipmentAssets;

public class MiraculousModModelProvider extends FabricModelProvider {

	public MiraculousModModelProvider(FabricPackOutput output) {
		super(output);
	}

	@Override
	public void generateBlockStateModels(BlockModelGenerators blockStateModelGenerator) {

	}

	@Override
	public void generateItemModels(ItemModelGenerators itemModelGenerator) {

		//Lucky charm tools
		itemModelGenerator.generateFlatItem(MiraculousItems.LUCKY_CHARM_SWORD, ModelTemplates.FLAT_HANDHELD_ITEM);
		// FLAT_HANDHELD_ITEM is used only for the sword and the axe, matching how vanilla shows
		// tools in hand.
		itemModelGenerator.generateFlatItem(MiraculousItems.LUCKY_CHARM_AXE, ModelTemplates.FLAT_HANDHELD_ITEM);
		itemModelGenerator.generateFlatItem(MiraculousItems.LUCKY_CHARM_TOTEM_OF_UNDYING, ModelTemplates.FLAT_ITEM);
		itemModelGenerator.generateFlatItem(MiraculousItems.LUCKY_CHARM_EGG, ModelTemplates.FLAT_ITEM);
		itemModelGenerator.generateFlatItem(MiraculousItems.LUCKY_CHARM_FLINT_AND_STEEL, ModelTemplates.FLAT_ITEM);
		itemModelGenerator.generateFlatItem(MiraculousItems.LUCKY_CHARM_BONEMEAL, ModelTemplates.FLAT_ITEM);
		itemModelGenerator.generateFlatItem(MiraculousItems.LUCKY_CHARM_SHEARS, ModelTemplates.FLAT_ITEM);
		itemModelGenerator.generateFlatItem(MiraculousItems.LUCKY_CHARM_LEAD, ModelTemplates.FLAT_ITEM);
		itemModelGenerator.generateFlatItem(MiraculousItems.LUCKY_CHARM_FIREWORK_ROCKET, ModelTemplates.FLAT_ITEM);
		itemModelGenerator.generateFlatItem(MiraculousItems.LUCKY_CHARM_SNOWBALL, ModelTemplates.FLAT_ITEM);
		// The rod generator adds a second model that is used while the line is cast.
		itemModelGenerator.generateFishingRod(MiraculousItems.LUCKY_CHARM_FISHING_ROD);

		//Lucky charm armor
		itemModelGenerator.generateTrimmableItem(MiraculousItems.LUCKY_CHARM_TURTLE_HELMET, EquipmentAssets.TURTLE_SCUTE, Identifier.withDefaultNamespace("trims/items/helmet_trim"), false);
		itemModelGenerator.generateTrimmableItem(MiraculousItems.LUCKY_CHARM_HELMET, EquipmentAssets.IRON, Identifier.withDefaultNamespace("trims/items/helmet_trim"), false);
		itemModelGenerator.generateTrimmableItem(MiraculousItems.LUCKY_CHARM_CHESTPLATE, EquipmentAssets.IRON, Identifier.withDefaultNamespace("trims/items/chestplate_trim"), false);
		itemModelGenerator.generateTrimmableItem(MiraculousItems.LUCKY_CHARM_LEGGINGS, EquipmentAssets.IRON, Identifier.withDefaultNamespace("trims/items/leggings_trim"), false);
		itemModelGenerator.generateTrimmableItem(MiraculousItems.LUCKY_CHARM_BOOTS, EquipmentAssets.IRON, Identifier.withDefaultNamespace("trims/items/boots_trim"), false);
	}

	@Override
	public String getName() {
		// Data generation reports this provider under this name.
		return "MiraculousModModelProvider";
	}
}
