/*
 * Defines one shared armor material for the lucky-charm armor: base durability, defense per piece,
 * enchantability 15, the diamond equip sound, toughness 2.0, no knockback resistance, an item tag
 * used as the repair ingredient, and the equipment asset key miraculous:lucky_charm.
 */
package com.zenmeria.main.items.armor;

import java.util.Map;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.equipment.ArmorMaterial;
import net.minecraft.world.item.equipment.ArmorType;
import net.minecraft.world.item.equipment.EquipmentAssets;

public class LuckyCharmArmorMaterial {

    /**
     * Each piece multiplies this base by its armor type's durability factor. With 33, a chestplate
     * gets 33 × 16 = 528 and a helmet gets 33 × 11 = 363.
     */
    public static final int BASE_DURABILITY = 33;

    public static final ArmorMaterial INSTANCE = new ArmorMaterial(
            BASE_DURABILITY,
            Map.of(
                    ArmorType.HELMET, 3,
                    ArmorType.CHESTPLATE, 8,
                    ArmorType.LEGGINGS, 6,
                    ArmorType.BOOTS, 3
            ),
            15,
            SoundEvents.ARMOR_EQUIP_DIAMOND,
            2.0f,
            0f,
            ItemTags.ARMOR_ENCHANTABLE,
            ResourceKey.create(
                    EquipmentAssets.ROOT_ID,
                    Identifier.fromNamespaceAndPath("miraculous", "lucky_charm")
            )
    );
}
