// Stand-in for Minecraft's ArmorType: slot and durability multiplier per piece.
package net.minecraft.world.item.equipment;

import net.minecraft.world.entity.EquipmentSlot;

public enum ArmorType {
    /**
     * Lacks Minecraft's BODY type.
     */
    HELMET(EquipmentSlot.HEAD, 11), CHESTPLATE(EquipmentSlot.CHEST, 16), LEGGINGS(EquipmentSlot.LEGS, 15), BOOTS(EquipmentSlot.FEET, 13);

    private final EquipmentSlot slot;
    private final int multiplier;

    ArmorType(EquipmentSlot slot, int multiplier) {
        this.slot = slot;
        this.multiplier = multiplier;
    }

    public EquipmentSlot getSlot() { return slot; }

    public int getDurability(int baseDurability) { return multiplier * baseDurability; }
}
