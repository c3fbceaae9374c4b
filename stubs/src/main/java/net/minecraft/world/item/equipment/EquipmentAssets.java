// Stand-in for Minecraft's EquipmentAssets.
package net.minecraft.world.item.equipment;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class EquipmentAssets {
    public static final ResourceKey<Registry<EquipmentAsset>> ROOT_ID = ResourceKey.createRegistryKey(Identifier.withDefaultNamespace("equipment_asset"));
    public static final ResourceKey<EquipmentAsset> IRON = ResourceKey.create(ROOT_ID, Identifier.withDefaultNamespace("iron"));
    public static final ResourceKey<EquipmentAsset> TURTLE_SCUTE = ResourceKey.create(ROOT_ID, Identifier.withDefaultNamespace("turtle_scute"));

    public interface EquipmentAsset {
    }
}
