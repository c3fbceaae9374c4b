// Stand-in for Minecraft's ServerPlayer: menus and messages.
package net.minecraft.server.level;

import net.minecraft.network.chat.Component;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import standin.Out;

public class ServerPlayer extends Player {
    private int containerCounter;

    public ServerPlayer(ServerLevel level, String name) {
        super(level, name);
    }

    @Override
    public ServerLevel level() { return (ServerLevel) super.level(); }

    /**
     * Returns nothing here; Minecraft's returns an OptionalInt with the container id.
     */
    public void openMenu(SimpleMenuProvider provider) {
        closeContainer();
        containerMenu = provider.createMenu(++containerCounter, getInventory(), this);
        Out.print("menu opened for " + this + ": " + provider.getDisplayName() + " (" + containerMenu.getType() + ", " + containerMenu.getRowCount() + " rows)");
    }

    public void closeContainer() {
        if (containerMenu != null) Out.print("menu closed for " + this);
        containerMenu = null;
    }

    public void sendOverlayMessage(Component message) { Out.print("overlay to " + this + ": " + message); }
}
