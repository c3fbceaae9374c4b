// Stand-in for Minecraft's FishingRodItem: a plain item.
package net.minecraft.world.item;

public class FishingRodItem extends Item {
    public FishingRodItem(Properties properties) {
        super(properties);
    }
}
