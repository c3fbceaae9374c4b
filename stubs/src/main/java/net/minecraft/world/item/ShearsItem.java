// Stand-in for Minecraft's ShearsItem: a plain item.
package net.minecraft.world.item;

public class ShearsItem extends Item {
    public ShearsItem(Properties properties) {
        super(properties);
    }
}
