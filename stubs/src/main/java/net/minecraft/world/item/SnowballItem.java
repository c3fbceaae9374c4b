// Stand-in for Minecraft's SnowballItem: a plain item.
package net.minecraft.world.item;

public class SnowballItem extends Item {
    public SnowballItem(Properties properties) {
        super(properties);
    }
}
