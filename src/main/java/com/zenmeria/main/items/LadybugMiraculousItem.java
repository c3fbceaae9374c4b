/*
 * Declares an item with no behaviour beyond the base `Item`.
 */
package com.zenmeria.main.items;

import net.minecraft.world.item.Item;

public class LadybugMiraculousItem extends Item {
    public LadybugMiraculousItem(Properties properties) {
        super(properties);
    }
}
