// Stand-in for Minecraft's Block.
package net.minecraft.world.level.block;

import java.util.function.Supplier;
import net.minecraft.world.item.Item;

public class Block {
    private final Supplier<Item> item;

    public Block(Supplier<Item> item) {
        this.item = item;
    }

    /**
     * Calls the supplier on each call, while Minecraft looks the item up once and caches it.
     */
    public Item asItem() { return item.get(); }
}
