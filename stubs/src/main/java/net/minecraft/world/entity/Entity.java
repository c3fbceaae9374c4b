// Stand-in for Minecraft's Entity: position, velocity with drag and gravity over a flat ground at y = 64,
// and Fabric API's attachments.
package net.minecraft.world.entity;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import standin.Out;

public abstract class Entity {
    public static final double GROUND = 64;
    private final EntityType<?> type;
    private final Level level;
    private final Random random = new Random();
    private final Map<AttachmentType<?>, Object> attachments = new LinkedHashMap<>();
    protected UUID uuid = UUID.randomUUID();
    private Vec3 position = new Vec3(0, GROUND, 0);
    private Vec3 deltaMovement = Vec3.ZERO;
    private float xRot;
    private float yRot;
    private boolean noGravity;
    private boolean shiftKeyDown;
    private boolean removed;
    public boolean hurtMarked;
    public int tickCount;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        defineSynchedData(new SynchedEntityData.Builder());
    }

    protected void defineSynchedData(SynchedEntityData.Builder builder) { }

    public Level level() { return level; }

    public EntityType<?> getType() { return type; }

    public UUID getUUID() { return uuid; }

    public Random getRandom() { return random; }

    public double getX() { return position.x; }

    public double getY() { return position.y; }

    public double getZ() { return position.z; }

    /**
     * Always 0.85 of the type's height here, so a 1.8 tall player's eyes sit 1.53 above its feet,
     * while Minecraft gives a standing player 1.62.
     */
    public double getEyeY() { return position.y + type.getHeight() * 0.85; }

    public Vec3 position() { return position; }

    public BlockPos blockPosition() {
        return new BlockPos((int) Math.floor(position.x), (int) Math.floor(position.y), (int) Math.floor(position.z));
    }

    public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }

    public float getXRot() { return xRot; }

    public float getYRot() { return yRot; }

    public void setRot(float yRot, float xRot) {
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public Vec3 getDeltaMovement() { return deltaMovement; }

    public void setDeltaMovement(Vec3 motion) { deltaMovement = motion; }

    public void setDeltaMovement(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }

    public void setNoGravity(boolean noGravity) { this.noGravity = noGravity; }

    public boolean isShiftKeyDown() { return shiftKeyDown; }

    public void setShiftKeyDown(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }

    public double distanceTo(Entity other) { return position.distanceTo(other.position); }

    public boolean isRemoved() { return removed; }

    public void discard() {
        if (!removed) Out.print("removed " + this);
        removed = true;
    }

    @SuppressWarnings("unchecked")
    public <A> A getAttached(AttachmentType<A> type) { return (A) attachments.get(type); }

    @SuppressWarnings("unchecked")
    public <A> A setAttached(AttachmentType<A> type, A value) {
        return (A) (value == null ? attachments.remove(type) : attachments.put(type, value));
    }

    public Map<AttachmentType<?>, Object> getAttachments() { return attachments; }

    /**
     * Minecraft's base entity has no default gravity; 0.04 is what its item entities use.
     */
    protected double getGravity() { return 0.04; }

    /** Moves by the velocity, then drag; the ground stops the fall and slows sliding. */
    public void tick() {
        // Minecraft's base Entity.tick does not move the entity, leaving movement and drag to
        // subclasses, while here every entity moves this way.
        tickCount++;
        Vec3 motion = noGravity ? deltaMovement : deltaMovement.add(0, -getGravity(), 0);
        Vec3 next = new Vec3(position.x + motion.x, position.y + motion.y, position.z + motion.z);
        if (next.y <= GROUND) {
            next = new Vec3(next.x, GROUND, next.z);
            motion = new Vec3(motion.x * 0.5, 0, motion.z * 0.5);
        }
        position = next;
        deltaMovement = motion.scale(0.98);
    }

    @Override
    public String toString() { return type.toString(); }
}
