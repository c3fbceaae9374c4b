/*
 * Runs the Ladybug powers on the server through two boolean player attachments. The transformed
 * flag is set by transform and cleared by detransform; the lucky-charm flag is set by luckyCharm
 * and cleared only by detransform. A lucky charm spawns a firework and a sound at once and queues
 * a delayed item drop in PENDING_DROPS. runDueDrops, called with the running server each tick,
 * releases that drop. miraculousLadybug is the area burst that a rising lucky-charm item ends in,
 * and hasMiraculous only inspects the head slot.
 */
package com.zenmeria.main.ladybug;

import com.zenmeria.main.MiraculousDataAttachments;
import com.zenmeria.main.MiraculousItems;
import com.zenmeria.main.MiraculousParticles;
import com.zenmeria.main.MiraculousSounds;
import com.zenmeria.main.MiraculousTags;

import it.unimi.dsi.fastutil.ints.IntList;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.TickTask;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.FireworkRocketEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.FireworkExplosion;
import net.minecraft.world.item.component.Fireworks;

public class LadybugManager {

    /**
     * Charm drops waiting for their tick, each with the server that scheduled it. The server runs
     * a scheduled TickTask as soon as it has time, whatever its tick, so the drops wait here.
     */
    private static final Map<TickTask, MinecraftServer> PENDING_DROPS = new LinkedHashMap<>();

    /**
     * Sets the flag before giving the yoyo. Because giveYoyo checks first, calling this again
     * while already transformed adds no second default yoyo.
     */
    public static void transform(ServerPlayer player) {
        // Attach transform
        player.setAttached(MiraculousDataAttachments.LADYBUG_TRANSFORMED, true);

        // Give yoyo
        giveYoyo(player);
    }

    /**
     * Clearing LUCKY_CHARM here is the only reset shown, so a player gets one lucky charm per
     * transformation. The sound is played with a null source player, which in Minecraft sends it
     * to every nearby client, this player included.
     */
    public static void detransform(ServerPlayer player) {
        // Detach transform
        player.setAttached(MiraculousDataAttachments.LADYBUG_TRANSFORMED, false);

        // Remove yoyos
        removeYoyos(player);

        // Reset Lucky Charm
        player.setAttached(MiraculousDataAttachments.LUCKY_CHARM, false);

        player
                .level()
                .playSound(
                        null,
                        player.blockPosition(),
                        MiraculousSounds.DETRANSFORMATION_SFX,
                        SoundSource.PLAYERS,
                        1f,
                        1f
                );
    }

    public static void giveYoyo(ServerPlayer player) {
        // Returns early when the inventory already holds a stack matching the default yoyo, so
        // repeated calls do not pile up yoyos.
        if (player.getInventory().contains(MiraculousItems.LADYBUG_YOYO.getDefaultInstance())) {
            return;
        }

        ItemStack yoyo = new ItemStack(MiraculousItems.LADYBUG_YOYO);
        player.getInventory().add(yoyo);
    }

    public static void removeYoyos(ServerPlayer player) {
        // Walks every container slot and empties any stack in either the yoyo or the yoyo-shield
        // form, so both are taken back.
        for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
            ItemStack stack = player.getInventory().getItem(i);

            if (stack.is(MiraculousItems.LADYBUG_YOYO)
                    || stack.is(MiraculousItems.LADYBUG_YOYO_SHIELD)) {
                player.getInventory().setItem(i, ItemStack.EMPTY);
            }
        }

        // Check the offhand specifically
        ItemStack offhand = player.getOffhandItem();

        if (offhand.is(MiraculousItems.LADYBUG_YOYO)
                || offhand.is(MiraculousItems.LADYBUG_YOYO_SHIELD)) {
            player.setItemInHand(InteractionHand.OFF_HAND, ItemStack.EMPTY);
        }
    }

    /**
     * Returns early, with no effects, when the charm is already active or the player is not
     * transformed. An unset attachment reads as null and counts as false in both checks. The flag
     * is set before anything else, so a second call within the same transformation does nothing.
     */
    public static void luckyCharm(ServerPlayer player, MinecraftServer server) {
        // Is player transformed and Lucky Charm not active
        if (Boolean.TRUE.equals(player.getAttached(MiraculousDataAttachments.LUCKY_CHARM))
                || !Boolean.TRUE.equals(player.getAttached(MiraculousDataAttachments.LADYBUG_TRANSFORMED)))
            return;

        // Activate Lucky Charm
        player.setAttached(MiraculousDataAttachments.LUCKY_CHARM, true);

        player.sendOverlayMessage(Component.literal("Lucky Charm!").withStyle(ChatFormatting.RED));

        // Lucky Charm Firework
        ItemStack fireworkStack = new ItemStack(Items.FIREWORK_ROCKET);

        // Flight duration 3 and one large red ball, with trail and twinkle on and no fade colors.
        Fireworks fireworks = new Fireworks(
                3,
                List.of(
                        new FireworkExplosion(
                                FireworkExplosion.Shape.LARGE_BALL,
                                IntList.of(0xFF0000), // colors
                                IntList.of(),
                                true,
                                true
                        )
                )
        );

        fireworkStack.set(DataComponents.FIREWORKS, fireworks);

        // The rocket spawns one block above the player's feet.
        FireworkRocketEntity firework = new FireworkRocketEntity(
                player.level(),
                player.getX(),
                player.getY() + 1,
                player.getZ(),
                fireworkStack
        );

        player.level().addFreshEntity(firework);

        // Lucky Charm Sound Effect
        player
                .level()
                .playSound(
                        null,
                        player.blockPosition(),
                        MiraculousSounds.LUCKY_CHARM,
                        SoundSource.PLAYERS,
                        1f,
                        1f
                );

        // Drop a random lucky charm item above the player after 140 ticks
        PENDING_DROPS.put(new TickTask(server.getTickCount() + 140, () -> {

            // This runs later, inside runDueDrops. The due tick is the tick count at scheduling
            // plus 140: scheduled at tick 1000, it runs on the first call where the count is 1140
            // or more. Level and position are read from the player at that moment, not at
            // scheduling.
            var optional = player.level()
                    .registryAccess()
                    .lookupOrThrow(Registries.ITEM)
                    .get(MiraculousTags.LUCKY_CHARM_ITEMS);

            // A missing or empty tag ends the drop quietly. The lucky-charm flag stays set either
            // way.
            if (optional.isEmpty()) return;

            var holderSet = optional.get();

            List<Item> items = holderSet.stream()
                    .map(Holder::value)
                    .toList();

            if (items.isEmpty()) return;

            // Picks a uniform index in [0, size) from the player's random source. With three
            // tagged items, each has a one-in-three chance.
            Item randomItem = items.get(player.getRandom().nextInt(items.size()));

            // The item spawns five blocks above wherever the player stands when the task runs.
            ItemEntity entity = new ItemEntity(
                    player.level(),
                    player.getX(),
                    player.getY() + 5,
                    player.getZ(),
                    new ItemStack(randomItem)
            );

            player.level().addFreshEntity(entity);
        }), server);
    }

    /**
     * Runs at the end of every server tick. It starts the drops whose tick has come, and lets go of
     * those left by a server that has stopped.
     */
    public static void runDueDrops(MinecraftServer server) {
        // Discards entries whose server is not the one now ticking, so tasks left by a stopped
        // server are dropped without running.
        PENDING_DROPS.values().removeIf(owner -> owner != server);
        // Due tasks are copied into their own list before the map is changed, because removing
        // keys while streaming over them would throw. The LinkedHashMap keeps them in scheduling
        // order.
        List<TickTask> due = PENDING_DROPS.keySet().stream()
                .filter(task -> task.getTick() <= server.getTickCount())
                .toList();
        // Every due task is removed before any of them runs, so a task that throws is not retried
        // on the next tick.
        due.forEach(PENDING_DROPS::remove);
        due.forEach(TickTask::run);
    }

    /**
     * The Miraculous Ladybug burst at the center block: particles, the blast sound, rain stopped,
     * and regeneration and glowing for every living entity in the level.
     */
    public static void miraculousLadybug(ServerLevel level, BlockPos center) {
        // Block coordinates are used as they are, so the effects sit at the block's lower corner
        // rather than its center.
        double x = center.getX();
        double y = center.getY();
        double z = center.getZ();

        // Six explosion particles, all at the exact point, since spread and speed are zero.
        level.sendParticles(
                ParticleTypes.EXPLOSION,
                x, y, z,
                6, 0, 0, 0, 0
        );

        // With a count of 0, Minecraft sends a single particle and uses the three offsets as its
        // direction, scaled by the last value. Here one firework spark moves along (1, 1, 1).
        level.sendParticles(
                ParticleTypes.FIREWORK,
                x, y, z,
                0, 1.0, 1.0, 1.0, 1.0
        );

        level.playSound(
                null,
                center,
                SoundEvents.FIREWORK_ROCKET_BLAST,
                SoundSource.PLAYERS,
                2.0f,
                1.0f
        );

        // Only rain is switched off here; no other weather value is touched.
        level.getWeatherData().setRaining(false);

        // Covers every entity loaded in the level, players included; entities that are not living
        // are skipped.
        level.getAllEntities().forEach(entity -> {
            if (entity instanceof LivingEntity living) {

                // Fifty particles, spread 0.3 blocks around each living entity.
                level.sendParticles(
                        MiraculousParticles.RED_GLOW_PARTICLE,
                        living.getX(),
                        living.getY(),
                        living.getZ(),
                        50,
                        0.3,
                        0.3,
                        0.3,
                        0.0
                );

                // Both effects last 100 ticks, which is five seconds, and amplifier 50 shows as
                // level 51.
                living.addEffect(
                        new MobEffectInstance(
                                MobEffects.REGENERATION,
                                100,
                                50
                        )
                );

                living.addEffect(
                        new MobEffectInstance(
                                MobEffects.GLOWING,
                                100,
                                50
                        )
                );
            }
        });
    }

    /**
     * True only when the head slot holds the Ladybug Miraculous; the hands and the rest of the
     * inventory are not checked.
     */
    public static boolean hasMiraculous(ServerPlayer player) {
        ItemStack head = player.getItemBySlot(EquipmentSlot.HEAD);
        return head.is(MiraculousItems.LADYBUG_MIRACULOUS);
    }
}
