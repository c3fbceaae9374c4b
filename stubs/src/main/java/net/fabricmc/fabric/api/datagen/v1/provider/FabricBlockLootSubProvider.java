// Stand-in for Fabric API's FabricBlockLootSubProvider.
package net.fabricmc.fabric.api.datagen.v1.provider;

import java.util.concurrent.CompletableFuture;
import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.minecraft.core.HolderLookup;

/**
 * Not a DataProvider here, so its loot tables are never written, unlike Fabric's.
 */
public abstract class FabricBlockLootSubProvider {
    protected FabricBlockLootSubProvider(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
    }

    public abstract void generate();
}
