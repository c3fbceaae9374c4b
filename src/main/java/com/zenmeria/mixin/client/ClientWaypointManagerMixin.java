/*
 * Takes over the client waypoint manager's iteration so that waypoints belonging to
 * ladybug-transformed players never reach the consumer. The HEAD injection walks the shadowed
 * waypoints map itself, then cancels. Waypoints keyed by a string, or by a UUID that matches no
 * player in the viewer's level, are kept.
 */
package com.zenmeria.mixin.client;

import com.zenmeria.main.MiraculousDataAttachments;
import com.mojang.datafixers.util.Either;

import java.util.Comparator;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

import net.minecraft.client.waypoints.ClientWaypointManager;
import net.minecraft.world.entity.Avatar;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.waypoints.TrackedWaypoint;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ClientWaypointManager.class)
public abstract class ClientWaypointManagerMixin {

    @Shadow private Map<Either<UUID, String>, TrackedWaypoint> waypoints;

    @Inject(method = "forEachWaypoint", at = @At("HEAD"), cancellable = true)
    private void miraculous$skipLadybugPlayers(Entity fromEntity, Consumer<TrackedWaypoint> consumer, CallbackInfo ci) {
        waypoints.values().stream()
                .filter(waypoint -> waypoint.id().left().map(uuid -> {
                    Entity entity = fromEntity.level().getPlayerByUUID(uuid);
                    if (entity instanceof Avatar avatar) {
                        return !Boolean.TRUE.equals(avatar.getAttached(MiraculousDataAttachments.LADYBUG_TRANSFORMED));
                    }
                    return true;
                }).orElse(true))
                .sorted(Comparator.comparingDouble((TrackedWaypoint waypoint) -> waypoint.distanceSquared(fromEntity)).reversed())
                .forEachOrdered(consumer);
        // Cancelling stops the original method body from running. Without it, every waypoint,
        // including the hidden ones, would be passed to the consumer a second time.
        ci.cancel();
    }
}
