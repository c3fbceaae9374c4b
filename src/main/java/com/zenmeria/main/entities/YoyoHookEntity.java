package com.zenmeria.main.entities;

import com.geckolib.animatable.GeoEntity;
import com.geckolib.animatable.instance.AnimatableInstanceCache;
import com.geckolib.animatable.manager.AnimatableManager;
import com.geckolib.util.GeckoLibUtil;
import com.zenmeria.main.MiraculousItems;

import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Leashable;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/**
 * A thrown yo-yo leashed to its owning player. It pulls the player toward the spot where it stops
 * or hits, and hands the yo-yo back when it is collected or after 200 ticks.
 */
public class YoyoHookEntity extends AbstractArrow implements GeoEntity, Leashable {

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    private Leashable.LeashData leashData;

    private Vec3 lastPos = Vec3.ZERO;
    private int stuckTicks = 0;

    public YoyoHookEntity(EntityType<? extends AbstractArrow> entityType, Level level) {
        super(entityType, level);
    }

    @Nullable
    public Leashable.LeashData getLeashData() {
        return leashData;
    }

    public void setLeashData(@Nullable Leashable.LeashData data) {
        this.leashData = data;
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder entityData) {
        super.defineSynchedData(entityData);
        // nothing custom needed

    }

    @Override
    public void tick() {
        super.tick();

        // All hook logic runs on the server. Clients only render.
        if (level().isClientSide()) return;

        Entity owner = getOwner();

        // Without a player owner, only the plain arrow behaviour applies.
        if (!(owner instanceof Player player)) return;

        // The leash is attached on the first server tick that finds no leash data.
        if (this.getLeashData() == null) { this.setLeashedTo(player, true); }

        Vec3 currentPos = this.position();
        // Speed is the distance moved since the previous tick. The first tick measures from
        // Vec3.ZERO, so it usually counts as moving.
        double speed = currentPos.distanceTo(lastPos);
        lastPos = currentPos;

        // already stuck OR stopped early
        if (speed < 0.05) {
            // This counts consecutive ticks that move less than 0.05 blocks. Any faster tick
            // resets the count.
            stuckTicks++;
        } else {
            stuckTicks = 0;
        }

        // --- COLLECTION ---
        double dist = this.distanceTo(player);

        // After 6 slow ticks in a row, the player is pulled at 1.35 blocks per tick on every
        // following tick. hurtMarked makes the server send the new velocity to the client.
        if (stuckTicks > 5) {
            // pull the player toward the stuck hook
            Vec3 dir = currentPos.subtract(player.position());
            player.setDeltaMovement(dir.normalize().scale(1.35));
            player.hurtMarked = true;
        }

        // Within 2.5 blocks the hook is collected. The yo-yo goes back into an empty main hand,
        // else into the inventory, unless a hit or collection this tick already gave it back.
        if (dist < 2.5) {

            giveYoyoBack(player);

            this.discard();
        }

        // --- SAFETY ---
        if (this.tickCount > 200) {
            // This is reached after 200 ticks (10 s at 20 ticks per second) even if the hook was
            // never collected. The same return rule applies.
            giveYoyoBack(player);
            this.discard();
        }
    }

    /**
     * The yo-yo goes into an empty main hand, else into the inventory. A hook already removed this
     * tick has given it back, so it adds none to the inventory.
     */
    private void giveYoyoBack(Player player) {
        if (player.getMainHandItem().isEmpty())
            player.setItemInHand(InteractionHand.MAIN_HAND,
                    new ItemStack(MiraculousItems.LADYBUG_YOYO));
        else if (!this.isRemoved())
            player.getInventory().add(new ItemStack(MiraculousItems.LADYBUG_YOYO));
    }

    /**
     * Left empty so that distance never breaks the leash.
     */
    @Override
    public void leashTooFarBehaviour() {
        // Do nothing
    }

    /**
     * Left empty so the leash is never removed or dropped.
     */
    @Override
    public void dropLeash() {
        // Do nothing
    }


    @Override
    protected void onHitEntity(EntityHitResult result) {
        super.onHitEntity(result);
        Entity hit = result.getEntity();

        Entity owner = getOwner();
        if (owner instanceof Player player) {

            // launch player toward hit entity
            Vec3 dir = hit.position().subtract(player.position());
            // Entity hits launch the player at 1.6, faster than the 1.35 pull toward a stuck hook.
            player.setDeltaMovement(dir.normalize().scale(1.6));
            player.hurtMarked = true;

            // damage target
            if (hit instanceof LivingEntity living) {
                // This deals 9 damage, counted as a player attack.
                living.hurt(level().damageSources().playerAttack(player), 9.0F);

                // put item back into hand like a yo-yo, or into the inventory if the hand is full
                giveYoyoBack(player);

                // remove projectile (we don't want it flying forever)
                this.discard();
            }
        }

        // The hook is removed on any entity hit, living or not.
        this.discard();
    }


    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // No animation needed (or add one)
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    // --- Optional: no drops ---
    @Override
    protected ItemStack getDefaultPickupItem() {
        // The pickup item is air, so picking up the hook yields nothing.
        return Blocks.AIR.asItem().getDefaultInstance();
    }

    /**
     * Both leash distances are 100 blocks.
     */
    public double leashElasticDistance() {
        return 100.0D; // distance at which the leash starts pulling
    }

    public double leashSnapDistance() {
        return 100.0D; // snap point — big so it never drops
    }

}
