// Stand-in for Fabric API's ClientPreAttackCallback.
package net.fabricmc.fabric.api.event.client.player;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;

public interface ClientPreAttackCallback {
    /** True from any listener cancels the attack; later listeners are not called. */
    Event<ClientPreAttackCallback> EVENT = new Event<>(listeners -> (client, player, clickCount) ->
            listeners.stream().anyMatch(l -> l.onClientPlayerPreAttack(client, player, clickCount)));

    boolean onClientPlayerPreAttack(Minecraft client, Player player, int clickCount);
}
