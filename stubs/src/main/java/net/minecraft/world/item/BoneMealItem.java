// Stand-in for Minecraft's BoneMealItem: a plain item.
package net.minecraft.world.item;

public class BoneMealItem extends Item {
    public BoneMealItem(Properties properties) {
        super(properties);
    }
}
