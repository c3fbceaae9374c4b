// Stand-in for Minecraft's TrackedWaypoint: a player's or a named waypoint at a position.
package net.minecraft.world.waypoints;

import com.mojang.datafixers.util.Either;
import java.util.UUID;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class TrackedWaypoint {
    private final Either<UUID, String> id;
    private final Vec3 position;

    public TrackedWaypoint(Either<UUID, String> id, Vec3 position) {
        this.id = id;
        this.position = position;
    }

    public Either<UUID, String> id() { return id; }

    public double distanceSquared(Entity from) {
        double d = position.distanceTo(from.position());
        return d * d;
    }
}
