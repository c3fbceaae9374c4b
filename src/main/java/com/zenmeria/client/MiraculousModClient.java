/*
 * Client initializer. It pairs each mod payload type with its codec and attaches the renderer for
 * the yoyo hook entity. It also loads the key bindings and gives the two glow particles a way to
 * be created. A pre-attack hook turns a left-click while holding the yoyo into a grapple request
 * instead of a normal attack.
 */
package com.zenmeria.client;

import com.zenmeria.client.renderers.YoyoEntityRenderer;
import com.zenmeria.main.MiraculousEntities;
import com.zenmeria.main.MiraculousItems;
import com.zenmeria.main.MiraculousParticles;
import com.zenmeria.main.packets.LuckyCharmPayload;
import com.zenmeria.main.packets.MiraculousLadybugPayload;
import com.zenmeria.main.packets.ToggleLadybugPayload;
import com.zenmeria.main.packets.YoyoGrapplePayload;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.particle.v1.ParticleProviderRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.event.client.player.ClientPreAttackCallback;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.client.particle.EndRodParticle;
import net.minecraft.world.item.ItemStack;

public class MiraculousModClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // CLIENT PAYLOAD REGISTRATION
        PayloadTypeRegistry.clientboundPlay().register(
                ToggleLadybugPayload.TYPE,
                ToggleLadybugPayload.CODEC
        );

        PayloadTypeRegistry.clientboundPlay().register(
                LuckyCharmPayload.TYPE,
                LuckyCharmPayload.CODEC
        );

        PayloadTypeRegistry.clientboundPlay().register(
                MiraculousLadybugPayload.TYPE,
                MiraculousLadybugPayload.CODEC
        );

        PayloadTypeRegistry.clientboundPlay().register(
                YoyoGrapplePayload.TYPE,
                YoyoGrapplePayload.CODEC
        );

        // The factory builds a fresh renderer from each renderer context it is handed, and gives
        // it the entity type it draws.
        EntityRendererRegistry.register(MiraculousEntities.YOYO_HOOK_ENTITY,
                context -> new YoyoEntityRenderer<>(context, MiraculousEntities.YOYO_HOOK_ENTITY));

        // Calling init also loads MiraculousKeybinds, and that class load is what registers its
        // key mappings.
        MiraculousKeybinds.init();

        // Both custom particle types are built by the vanilla end rod provider, so each spawns as
        // an EndRodParticle using its own registered type.
        ParticleProviderRegistry.getInstance().register(
                MiraculousParticles.RED_GLOW_PARTICLE,
                EndRodParticle.Provider::new
        );

        ParticleProviderRegistry.getInstance().register(
                MiraculousParticles.RED_STAR_GLOW_PARTICLE,
                EndRodParticle.Provider::new
        );

        // Runs before the client handles an attack click. Returning true cancels vanilla attacking
        // and mining for that click, and false leaves them alone.
        ClientPreAttackCallback.EVENT.register((client, player, clickCount) -> {
            // The player is null when no world is loaded, and then nothing is intercepted.
            if (player == null) return false;

            ItemStack stack = player.getMainHandItem();
            // Only a yoyo in the main hand counts; one held in the offhand leaves attacks normal.
            if (!stack.is(MiraculousItems.LADYBUG_YOYO)) return false;

            // Client: send grapple request to server
            ClientPlayNetworking.send(new YoyoGrapplePayload());

            // With the yoyo held, a left-click only grapples and never hits an entity or breaks a
            // block.
            return true;
        });
    }
}
