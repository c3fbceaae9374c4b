/*
 * Registers four client-to-server play payload types and the server handlers for them. Each
 * handler queues its work with server().execute before it reads the player or changes the world.
 * The toggle, lucky charm and miraculous ladybug requests hand off to LadybugManager. The grapple
 * request spawns a yoyo hook entity directly in this file.
 */
package com.zenmeria.main;

import com.zenmeria.main.entities.YoyoHookEntity;
import com.zenmeria.main.ladybug.LadybugManager;
import com.zenmeria.main.packets.LuckyCharmPayload;
import com.zenmeria.main.packets.MiraculousLadybugPayload;
import com.zenmeria.main.packets.ToggleLadybugPayload;
import com.zenmeria.main.packets.YoyoGrapplePayload;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

public class MiraculousPackets {
    public static void init() {
        PayloadTypeRegistry.serverboundPlay().register(ToggleLadybugPayload.TYPE, ToggleLadybugPayload.CODEC);
        PayloadTypeRegistry.serverboundPlay().register(LuckyCharmPayload.TYPE, LuckyCharmPayload.CODEC);
        PayloadTypeRegistry.serverboundPlay().register(MiraculousLadybugPayload.TYPE, MiraculousLadybugPayload.CODEC);
        PayloadTypeRegistry.serverboundPlay().register(YoyoGrapplePayload.TYPE, YoyoGrapplePayload.CODEC);

        // Flips the transformed state: a player who is not transformed is transformed, and a
        // transformed player is detransformed. This only happens when LadybugManager.hasMiraculous
        // passes; otherwise the request is ignored. Boolean.TRUE.equals treats a null attachment
        // value as false.
        ServerPlayNetworking.registerGlobalReceiver(ToggleLadybugPayload.TYPE, (payload, context) -> {
            context.server().execute(() -> {
                ServerPlayer player = context.player();
                boolean current = Boolean.TRUE.equals(player.getAttached(MiraculousDataAttachments.LADYBUG_TRANSFORMED));
                if (LadybugManager.hasMiraculous(player)) {
                    if (!current) {
                        LadybugManager.transform(player);
                    } else {
                        LadybugManager.detransform(player);
                    }
                }
            });
        });

        ServerPlayNetworking.registerGlobalReceiver(LuckyCharmPayload.TYPE, (payload, context) -> {
            // The payload's contents are not read; the request only triggers the lucky charm
            // action for the sending player on the server.
            context.server().execute(() -> LadybugManager.luckyCharm(context.player(), context.server()));
        });

        ServerPlayNetworking.registerGlobalReceiver(MiraculousLadybugPayload.TYPE, (payload, context) -> {
            // Runs the miraculous ladybug effect in the sender's level at the block position they
            // occupy when the task runs.
            context.server().execute(() -> LadybugManager.miraculousLadybug(context.player().level(), context.player().blockPosition()));
        });

        // The hook spawns only while the main hand holds the yoyo item. It starts 0.1 below the
        // player's eye height and is shot along the player's pitch and yaw, with no pitch offset,
        // speed 2.8 and no inaccuracy.
        ServerPlayNetworking.registerGlobalReceiver(YoyoGrapplePayload.TYPE, (payload, payloadContext) -> {
            payloadContext.server().execute(() -> {
                ServerPlayer player = payloadContext.player();
                payloadContext.server().execute(() -> {
                    if (player.getMainHandItem().is(MiraculousItems.LADYBUG_YOYO)) {
                        YoyoHookEntity hook = new YoyoHookEntity(MiraculousEntities.YOYO_HOOK_ENTITY, player.level());
                        hook.setOwner(player);
                        hook.setPos(player.getX(), player.getEyeY() - 0.1, player.getZ());
                        hook.shootFromRotation(player, player.getXRot(), player.getYRot(), 0.0F, 2.8F, 0.0F);
                        player.level().addFreshEntity(hook);
                        // Replacing the main-hand stack with ItemStack.EMPTY removes the yoyo from
                        // the player's hand once the hook is in the world.
                        player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
                    }
                });
            });
        });
    }
}
