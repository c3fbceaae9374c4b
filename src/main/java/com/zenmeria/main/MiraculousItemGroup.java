/*
 * Builds the mod's creative mode tab and registers it under miraculous:miraculous_tab. The tab
 * object is created in a static field, but it is only registered once init() hands it to the
 * registry with the stored key. Its contents come from the displayItems callback, which the game
 * runs when it fills the tab. The callback reads the item fields of MiraculousItems at that point,
 * so those items must already exist.
 */
package com.zenmeria.main;

import java.util.List;

import net.fabricmc.fabric.api.creativetab.v1.FabricCreativeModeTab;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class MiraculousItemGroup {
    public static final ResourceKey<CreativeModeTab> MIRACULOUS_TAB_KEY = ResourceKey.create(
            BuiltInRegistries.CREATIVE_MODE_TAB.key(),
            Identifier.fromNamespaceAndPath("miraculous", "miraculous_tab")
    );

    /**
     * The icon is a supplier, so the ItemStack is only created when the tab asks for its icon, not
     * when this field is initialized.
     */
    public static final CreativeModeTab MIRACULOUS_TAB = FabricCreativeModeTab.builder()
            .icon(() -> new ItemStack(MiraculousItems.LADYBUG_MIRACULOUS))
            .title(Component.translatable("creativeTab.miraculous-mod"))
            .displayItems((itemDisplayParameters, output) -> {

                // Always visible
                output.accept(MiraculousItems.LADYBUG_MIRACULOUS);

                // The list holds the sixteen lucky charm items, which follow the miraculous in
                // list order. The yoyo and yoyo shield items are not in it, so this tab does not
                // show them.
                List<Item> allItems = List.of(
                        MiraculousItems.LUCKY_CHARM_SWORD,
                        MiraculousItems.LUCKY_CHARM_AXE,
                        MiraculousItems.LUCKY_CHARM_TOTEM_OF_UNDYING,
                        MiraculousItems.LUCKY_CHARM_EGG,
                        MiraculousItems.LUCKY_CHARM_FLINT_AND_STEEL,
                        MiraculousItems.LUCKY_CHARM_BONEMEAL,
                        MiraculousItems.LUCKY_CHARM_SHEARS,
                        MiraculousItems.LUCKY_CHARM_FISHING_ROD,
                        MiraculousItems.LUCKY_CHARM_LEAD,
                        MiraculousItems.LUCKY_CHARM_FIREWORK_ROCKET,
                        MiraculousItems.LUCKY_CHARM_SNOWBALL,
                        MiraculousItems.LUCKY_CHARM_TURTLE_HELMET,
                        MiraculousItems.LUCKY_CHARM_HELMET,
                        MiraculousItems.LUCKY_CHARM_CHESTPLATE,
                        MiraculousItems.LUCKY_CHARM_LEGGINGS,
                        MiraculousItems.LUCKY_CHARM_BOOTS
                );

                allItems.forEach(output::accept);
            })
            .build();

    public static void init() {
        Registry.register(BuiltInRegistries.CREATIVE_MODE_TAB, MIRACULOUS_TAB_KEY, MIRACULOUS_TAB);
    }
}
