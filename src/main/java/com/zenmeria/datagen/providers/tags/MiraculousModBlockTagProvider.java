/*
 * Block tag data generator built on Fabric's tag provider. The registry lookup future goes to the
 * superclass, and addTags declares no block tags, so it produces no block tag entries.
 */
package com.zenmeria.datagen.providers.tags;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricTagsProvider;
import net.minecraft.core.HolderLookup;

public class MiraculousModBlockTagProvider extends FabricTagsProvider.BlockTagsProvider {
    public MiraculousModBlockTagProvider(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> registriesFuture) {
        super(output, registriesFuture);
    }

    @Override
    protected void addTags(HolderLookup.Provider wrapperLookup) {
    }
}
