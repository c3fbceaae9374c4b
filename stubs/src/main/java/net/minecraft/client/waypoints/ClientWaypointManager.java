// Stand-in for Minecraft's ClientWaypointManager: the waypoints on the locator bar.
package net.minecraft.client.waypoints;

import com.mojang.datafixers.util.Either;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.waypoints.TrackedWaypoint;

public class ClientWaypointManager {
    private Map<Either<UUID, String>, TrackedWaypoint> waypoints = new LinkedHashMap<>();

    public void trackWaypoint(TrackedWaypoint waypoint) { waypoints.put(waypoint.id(), waypoint); }

    /**
     * The entity is ignored, so order is insertion order; vanilla sorts waypoints by distance from
     * it.
     */
    public void forEachWaypoint(Entity fromEntity, Consumer<TrackedWaypoint> consumer) { waypoints.values().forEach(consumer); }
}
