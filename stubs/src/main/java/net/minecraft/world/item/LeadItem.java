// Stand-in for Minecraft's LeadItem: a plain item.
package net.minecraft.world.item;

public class LeadItem extends Item {
    public LeadItem(Properties properties) {
        super(properties);
    }
}
