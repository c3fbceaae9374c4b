// Stand-in for Minecraft's FireworkRocketItem: a plain item.
package net.minecraft.world.item;

public class FireworkRocketItem extends Item {
    public FireworkRocketItem(Properties properties) {
        super(properties);
    }
}
