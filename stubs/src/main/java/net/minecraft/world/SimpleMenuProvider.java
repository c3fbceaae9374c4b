// Stand-in for Minecraft's SimpleMenuProvider.
package net.minecraft.world;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ChestMenu;

public class SimpleMenuProvider {
    private final MenuConstructor constructor;
    private final Component title;

    public SimpleMenuProvider(MenuConstructor constructor, Component title) {
        this.constructor = constructor;
        this.title = title;
    }

    public Component getDisplayName() { return title; }

    /**
     * Returns a ChestMenu here; Minecraft's returns any AbstractContainerMenu.
     */
    public ChestMenu createMenu(int containerId, Inventory inventory, Player player) {
        return constructor.createMenu(containerId, inventory, player);
    }

    public interface MenuConstructor {
        ChestMenu createMenu(int containerId, Inventory inventory, Player player);
    }
}
