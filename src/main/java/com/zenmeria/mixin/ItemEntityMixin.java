/*
 * Adds a lucky-charm flight to dropped items on the server. After each vanilla item tick, a stack
 * in the lucky-charm tag moving upward faster than 0.35 is launched once. On each later tick it
 * climbs faster and trails red particles. On its fortieth counted tick it fires
 * LadybugManager.miraculousLadybug at its block and removes itself. The two fields hold this state
 * for each entity; other items are left unchanged.
 */
package com.zenmeria.mixin;

import com.zenmeria.main.MiraculousParticles;
import com.zenmeria.main.MiraculousTags;
import com.zenmeria.main.ladybug.LadybugManager;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ItemEntity.class)
public abstract class ItemEntityMixin {

    /**
     * Set once at launch and never cleared, so an item launches at most once.
     */
    @Unique
    private boolean miraculous$triggered = false;

    /**
     * Counts ticks since launch, with the launch tick itself counting as one.
     */
    @Unique
    private int miraculous$lifeTicks = 0;

    /**
     * Injected at the end of tick, after vanilla has moved the item, so a velocity set here takes
     * effect on the next tick.
     */
    @Inject(method = "tick", at = @At("TAIL"))
    private void miraculous$luckyCharmLogic(CallbackInfo ci) {
        ItemEntity itemEntity = (ItemEntity) (Object) this;

        // Runs only on the server; client copies are left alone.
        if (itemEntity.level().isClientSide()) return;

        ItemStack stack = itemEntity.getItem();

        if (!stack.is(MiraculousTags.LUCKY_CHARM_ITEMS)) return;

        Vec3 velocity = itemEntity.getDeltaMovement();

        // Initial launch
        if (velocity.y > 0.35 && !miraculous$triggered) {
            miraculous$triggered = true;
            miraculous$lifeTicks = 0;

            // Gravity is turned off, 15% of the horizontal speed is kept, and vertical speed is
            // set to 1.5. For example, (0.4, 0.5, 0.2) becomes (0.06, 1.5, 0.03).
            itemEntity.setNoGravity(true);
            itemEntity.setDeltaMovement(
                    velocity.x * 0.15,
                    1.5,
                    velocity.z * 0.15
            );
        }

        if (miraculous$triggered) {
            miraculous$lifeTicks++;

            Vec3 current = itemEntity.getDeltaMovement();
            // Each tick, horizontal speed falls to 92% and vertical speed grows by 0.045, capped
            // at 2.2. Starting from 1.5, the cap is reached after 16 steps (1.5 + 16 × 0.045 =
            // 2.22, clamped to 2.2).
            itemEntity.setDeltaMovement(
                    current.x * 0.92,
                    Math.min(current.y + 0.045, 2.2),
                    current.z * 0.92
            );

            if (itemEntity.level() instanceof ServerLevel serverLevel) {
                // Three particle bursts are sent every flight tick at the item's current position:
                // 20 red glows and 20 red stars spread 0.3 blocks, and 2 end-rod particles spread
                // 0.05 blocks.
                serverLevel.sendParticles(
                        MiraculousParticles.RED_GLOW_PARTICLE,
                        itemEntity.getX(),
                        itemEntity.getY(),
                        itemEntity.getZ(),
                        20,
                        0.3,
                        0.3,
                        0.3,
                        0.0
                );

                serverLevel.sendParticles(
                        MiraculousParticles.RED_STAR_GLOW_PARTICLE,
                        itemEntity.getX(),
                        itemEntity.getY(),
                        itemEntity.getZ(),
                        20,
                        0.3,
                        0.3,
                        0.3,
                        0.0
                );

                serverLevel.sendParticles(
                        ParticleTypes.END_ROD,
                        itemEntity.getX(),
                        itemEntity.getY(),
                        itemEntity.getZ(),
                        2,
                        0.05,
                        0.05,
                        0.05,
                        0.0
                );
            }

            // Explode after 40 ticks
            if (miraculous$lifeTicks >= 40) {
                if (itemEntity.level() instanceof ServerLevel serverLevel) {
                    LadybugManager.miraculousLadybug(serverLevel, itemEntity.blockPosition());
                }

                // The item is removed on the same tick the burst fires, so the burst happens only
                // once.
                itemEntity.discard();
            }
        }
    }
}
