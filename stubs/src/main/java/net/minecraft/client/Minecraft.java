// Stand-in for Minecraft's client: the player whose client command is being run.
package net.minecraft.client;

import net.minecraft.world.entity.player.Player;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public Player player;

    public static Minecraft getInstance() { return INSTANCE; }
}
