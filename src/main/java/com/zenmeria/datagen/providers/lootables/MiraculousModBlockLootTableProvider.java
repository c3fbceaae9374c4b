/*
 * Block loot-table data generator for the mod. It hands the pack output and registry lookup to
 * Fabric's base class, and its generate hook adds no tables, so it writes no block loot.
 */
package com.zenmeria.datagen.providers.lootables;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricBlockLootSubProvider;
import net.minecraft.core.HolderLookup;

public class MiraculousModBlockLootTableProvider extends FabricBlockLootSubProvider {
    protected MiraculousModBlockLootTableProvider(FabricPackOutput dataOutput, CompletableFuture<HolderLookup.Provider> registryLookup) {
        super(dataOutput, registryLookup);
    }

    @Override
    public void generate() {
    }
}
