// Stand-in for Minecraft's Equippable component.
package net.minecraft.world.item.equipment;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EquipmentSlot;

/**
 * Holds only slot and asset, of Minecraft's many Equippable fields.
 */
public record Equippable(EquipmentSlot slot, ResourceKey<EquipmentAssets.EquipmentAsset> assetId) {
    public static Builder builder(EquipmentSlot slot) { return new Builder(slot); }

    public static class Builder {
        private final EquipmentSlot slot;
        private ResourceKey<EquipmentAssets.EquipmentAsset> asset;

        Builder(EquipmentSlot slot) {
            this.slot = slot;
        }

        public Builder setAsset(ResourceKey<EquipmentAssets.EquipmentAsset> asset) {
            this.asset = asset;
            return this;
        }

        public Equippable build() { return new Equippable(slot, asset); }
    }
}
