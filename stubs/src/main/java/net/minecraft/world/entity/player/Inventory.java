// Stand-in for Minecraft's player Inventory: 36 slots.
package net.minecraft.world.entity.player;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

public class Inventory extends SimpleContainer {
    public Inventory() {
        super(36);
    }

    /** Puts the stack in the first empty slot; false when it is empty or there is no room. */
    public boolean add(ItemStack stack) {
        if (stack.isEmpty()) return false;
        for (int i = 0; i < getContainerSize(); i++) {
            if (getItem(i).isEmpty()) {
                setItem(i, stack);
                return true;
            }
        }
        return false;
    }

    public boolean contains(ItemStack stack) {
        return getItems().stream().anyMatch(item -> !item.isEmpty() && item.sameItemSameComponents(stack));
    }
}
