/*
 * Item tag data generator that fills two item tags with the mod's lucky charm items once the
 * registry lookup passed to the constructor is ready. The first is the mod's own tag, keyed in
 * MiraculousTags, which receives all sixteen lucky charm items. The second is the vanilla
 * trimmable armor tag, which receives the lucky charm armor pieces.
 */
package com.zenmeria.datagen.providers.tags;

import com.zenmeria.main.MiraculousItems;
import com.zenmeria.main.MiraculousTags;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricTagsProvider;
import net.minecraft.core.HolderLookup;
import net.minecraft.tags.ItemTags;

public class MiraculousModItemTagProvider extends FabricTagsProvider.ItemTagsProvider {
    public MiraculousModItemTagProvider(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> registriesFuture) {
        super(output, registriesFuture);
    }

    /**
     * Each builder ends with setReplace(false), so the generated tag file adds its entries to any
     * other definitions of the same tag instead of replacing them. The sixteen entries here are
     * the same items the creative tab lists after the miraculous, in a different order.
     */
    @Override
    protected void addTags(HolderLookup.Provider wrapperLookup) {
        // Lucky charm items
        valueLookupBuilder(MiraculousTags.LUCKY_CHARM_ITEMS)
                .add(MiraculousItems.LUCKY_CHARM_SWORD)
                .add(MiraculousItems.LUCKY_CHARM_AXE)
                .add(MiraculousItems.LUCKY_CHARM_TOTEM_OF_UNDYING)
                .add(MiraculousItems.LUCKY_CHARM_EGG)
                .add(MiraculousItems.LUCKY_CHARM_FLINT_AND_STEEL)
                .add(MiraculousItems.LUCKY_CHARM_BONEMEAL)
                .add(MiraculousItems.LUCKY_CHARM_SHEARS)
                .add(MiraculousItems.LUCKY_CHARM_FISHING_ROD)
                .add(MiraculousItems.LUCKY_CHARM_LEAD)
                .add(MiraculousItems.LUCKY_CHARM_FIREWORK_ROCKET)
                .add(MiraculousItems.LUCKY_CHARM_SNOWBALL)
                .add(MiraculousItems.LUCKY_CHARM_HELMET)
                .add(MiraculousItems.LUCKY_CHARM_CHESTPLATE)
                .add(MiraculousItems.LUCKY_CHARM_LEGGINGS)
                .add(MiraculousItems.LUCKY_CHARM_BOOTS)
                .add(MiraculousItems.LUCKY_CHARM_TURTLE_HELMET)
                .setReplace(false);

        // The four lucky charm armor pieces and the lucky charm turtle helmet join the vanilla
        // trimmable armor tag, so they can take armor trims. With replace off, vanilla's own
        // members of the tag stay in place.
        valueLookupBuilder(ItemTags.TRIMMABLE_ARMOR)
                .add(MiraculousItems.LUCKY_CHARM_HELMET)
                .add(MiraculousItems.LUCKY_CHARM_CHESTPLATE)
                .add(MiraculousItems.LUCKY_CHARM_LEGGINGS)
                .add(MiraculousItems.LUCKY_CHARM_BOOTS)
                .add(MiraculousItems.LUCKY_CHARM_TURTLE_HELMET)
                .setReplace(false);
    }
}
