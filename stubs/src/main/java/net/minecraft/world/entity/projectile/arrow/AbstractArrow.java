// Stand-in for Minecraft's AbstractArrow: flies, falls, hits a living entity in its path, sticks in the ground.
package net.minecraft.world.entity.projectile.arrow;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractArrow extends Entity {
    private Entity owner;
    protected boolean inGround;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
        super(type, level);
    }

    public Entity getOwner() { return owner; }

    public void setOwner(Entity owner) { this.owner = owner; }

    /**
     * Inaccuracy is ignored and the shooter's motion is not added; Minecraft adds random spread
     * and the shooter's velocity.
     */
    public void shootFromRotation(Entity shooter, float xRot, float yRot, float roll, float speed, float inaccuracy) {
        double r = Math.PI / 180;
        Vec3 direction = new Vec3(-Math.sin(yRot * r) * Math.cos(xRot * r), -Math.sin((xRot + roll) * r), Math.cos(yRot * r) * Math.cos(xRot * r));
        setDeltaMovement(direction.normalize().scale(speed));
    }

    @Override
    protected double getGravity() { return 0.05; }

    @Override
    public void tick() {
        if (!inGround) {
            Entity hit = findHit(position(), position().add(getDeltaMovement().x, getDeltaMovement().y, getDeltaMovement().z));
            if (hit != null) onHitEntity(new EntityHitResult(hit));
            if (isRemoved()) return;
        }
        super.tick();
        if (getY() <= GROUND) {
            inGround = true;
            setDeltaMovement(Vec3.ZERO);
        }
    }

    private Entity findHit(Vec3 from, Vec3 to) {
        for (Entity entity : level().getAllEntities()) {
            if (!(entity instanceof LivingEntity) || entity == owner || entity.isRemoved()) continue;
            double half = entity.getType().getWidth() / 2 + getType().getWidth() / 2;
            for (int i = 0; i <= 10; i++) {
                Vec3 p = from.add((to.x - from.x) * i / 10, (to.y - from.y) * i / 10, (to.z - from.z) * i / 10);
                if (Math.abs(p.x - entity.getX()) <= half && Math.abs(p.z - entity.getZ()) <= half
                        && p.y >= entity.getY() - getType().getHeight() && p.y <= entity.getY() + entity.getType().getHeight()) return entity;
            }
        }
        return null;
    }

    protected void onHitEntity(EntityHitResult result) { }

    protected abstract ItemStack getDefaultPickupItem();

    /** A player touching an arrow in the ground picks it up. */
    public void playerTouch(Player player) {
        if (!inGround || isRemoved()) return;
        ItemStack pickup = getDefaultPickupItem();
        // The arrow is discarded even when the inventory has no room, while Minecraft leaves it in
        // the ground then.
        if (!pickup.isEmpty()) player.getInventory().add(pickup);
        discard();
    }
}
