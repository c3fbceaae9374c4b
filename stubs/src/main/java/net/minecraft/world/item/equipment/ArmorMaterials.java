// Stand-in for Minecraft's ArmorMaterials.
package net.minecraft.world.item.equipment;

import java.util.Map;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.ItemTags;

public class ArmorMaterials {
    /**
     * The defense map, equip sound and repair tag differ from Minecraft's turtle scute material.
     */
    public static final ArmorMaterial TURTLE_SCUTE = new ArmorMaterial(25, Map.of(ArmorType.HELMET, 2), 9,
            SoundEvents.ARMOR_EQUIP_DIAMOND, 0, 0, ItemTags.ARMOR_ENCHANTABLE, EquipmentAssets.TURTLE_SCUTE);
}
