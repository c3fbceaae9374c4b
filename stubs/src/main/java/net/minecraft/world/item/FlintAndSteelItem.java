// Stand-in for Minecraft's FlintAndSteelItem: a plain item.
package net.minecraft.world.item;

public class FlintAndSteelItem extends Item {
    public FlintAndSteelItem(Properties properties) {
        super(properties);
    }
}
