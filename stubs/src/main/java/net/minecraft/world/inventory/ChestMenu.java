// Stand-in for Minecraft's ChestMenu: a menu over a container.
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;

public class ChestMenu {
    private final MenuType<?> type;
    private final SimpleContainer container;
    private final int rows;

    /**
     * Ignores containerId and playerInventory; Minecraft's ChestMenu builds its slots from them.
     */
    public ChestMenu(MenuType<?> type, int containerId, Inventory playerInventory, SimpleContainer container, int rows) {
        this.type = type;
        this.container = container;
        this.rows = rows;
    }

    public SimpleContainer getContainer() { return container; }

    public int getRowCount() { return rows; }

    public MenuType<?> getType() { return type; }
}
