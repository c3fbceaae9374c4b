// Stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;

import net.minecraft.world.item.Items;

public class Blocks {
    public static final Block AIR = new Block(() -> Items.AIR);
}
