/*
 * Holds the item tag key miraculous:lucky_charm_items, which the item tag generator fills with the
 * lucky charm items. Creating the key does not register anything.
 */
package com.zenmeria.main;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public class MiraculousTags {
    public static void init() {}
    public static final TagKey<Item> LUCKY_CHARM_ITEMS = TagKey.create(Registries.ITEM,
            Identifier.fromNamespaceAndPath("miraculous", "lucky_charm_items"));
}
