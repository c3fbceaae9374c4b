/*
 * Sets the mod up on the logical server. It runs each content registry's init, then adds two
 * hooks. A chat hook reads typed phrases as transformation commands and re-voices a transformed
 * player's chat. A hook at the end of each server tick gives transformed players their buffs, or
 * reverts them once they lose the miraculous. The two hooks share state only through each player's
 * LADYBUG_TRANSFORMED and LUCKY_CHARM attachments, which LadybugManager also reads and writes.
 */
package com.zenmeria;

import com.zenmeria.main.MiraculousComponents;
import com.zenmeria.main.MiraculousDataAttachments;
import com.zenmeria.main.MiraculousEntities;
import com.zenmeria.main.MiraculousItemGroup;
import com.zenmeria.main.MiraculousItems;
import com.zenmeria.main.MiraculousPackets;
import com.zenmeria.main.MiraculousParticles;
import com.zenmeria.main.MiraculousSounds;
import com.zenmeria.main.MiraculousTags;
import com.zenmeria.main.ladybug.LadybugManager;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.message.v1.ServerMessageEvents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Mod entry point. It registers content, then adds chat-phrase commands and a per-tick check for
 * transformed players and due charm drops.
 */
public class MiraculousMod implements ModInitializer {

    public static final String MOD_ID = "miraculous";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);


    @Override
    public void onInitialize() {

        // Attachments are registered here, before the chat and tick hooks below first call
        // getAttached on them.
        MiraculousDataAttachments.init();
        MiraculousItems.init();
        MiraculousPackets.init();
        MiraculousTags.init();
        MiraculousSounds.init();
        MiraculousComponents.init();
        MiraculousItemGroup.init();
        MiraculousParticles.init();
        MiraculousEntities.init();

        // Returning false from ALLOW_CHAT_MESSAGE cancels the signed message; returning true lets
        // vanilla broadcast it unchanged.
        ServerMessageEvents.ALLOW_CHAT_MESSAGE.register((message, sender, params) -> {
            // The lowercased copy is only for phrase matching; rawContent keeps the player's
            // casing for the rebroadcast below.
            String content = message.signedContent().toString().trim().toLowerCase();
            String rawContent = message.signedContent().toString().trim();

            // Matching is by substring in any order, and this branch is tested before "off".
            // "Tikki, spots on!" transforms, and so does "spots off, done", because "done"
            // contains "on".
            if (content.contains("spots") && content.contains("on")) {
                // Without the miraculous the phrase goes through as ordinary chat.
                if (!LadybugManager.hasMiraculous(sender)){
                    return true;
                }
                LadybugManager.transform(sender);
                return false;
            }

            // Only a player who is already transformed can detransform. Anyone else's "spots off"
            // is sent as normal chat.
            if (content.contains("spots") && content.contains("off")) {
                if (!Boolean.TRUE.equals(sender.getAttached(MiraculousDataAttachments.LADYBUG_TRANSFORMED))) return true;
                LadybugManager.detransform(sender);
                return false;
            }

            // This branch has no return, so after the charm it falls through to the rebroadcast
            // below. The sender is known to be transformed, so the phrase itself is shown as
            // "<Ladybug> lucky charm" rather than being dropped.
            if (content.contains("lucky") && content.contains("charm")) {
                if (!Boolean.TRUE.equals(sender.getAttached(MiraculousDataAttachments.LADYBUG_TRANSFORMED))) return true;
                LadybugManager.luckyCharm(sender, sender.level().getServer());
            }


            // Every message from a transformed player is resent as a system line with a "<Ladybug>
            // " prefix. The signed original is then cancelled. The false argument puts it in chat,
            // not the action bar.
            if (Boolean.TRUE.equals(sender.getAttached(MiraculousDataAttachments.LADYBUG_TRANSFORMED))) {
                sender.level().getServer().getPlayerList().broadcastSystemMessage(
                        Component.literal("<Ladybug> " + rawContent),
                        false
                );
                return false;
            }



            return true; // allow normal messages
        });

        // Due charm drops are handled first, before any buff or revert work for the tick.
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            LadybugManager.runDueDrops(server);
            for (ServerLevel level : server.getAllLevels()) {
                for (ServerPlayer player : server.getPlayerList().getPlayers()) {
                    Boolean transformed = player.getAttached(MiraculousDataAttachments.LADYBUG_TRANSFORMED);
                    if (Boolean.TRUE.equals(transformed)) {
                        // Taking the miraculous off while transformed reverts the player right
                        // here. Both flags are cleared and the yoyos are removed. Passing null as
                        // the player to playSound means no nearby listener is left out.
                        if (!LadybugManager.hasMiraculous(player)) {
                            // Auto-detransform
                            player.setAttached(MiraculousDataAttachments.LADYBUG_TRANSFORMED, false);
                            player.setAttached(MiraculousDataAttachments.LUCKY_CHARM, false);

                            // Remove yoyos
                            LadybugManager.removeYoyos(player);
                            player.level().playSound(
                                    null,
                                    player.blockPosition(),
                                    MiraculousSounds.DETRANSFORMATION_SFX,
                                    SoundSource.PLAYERS,
                                    1.0f,
                                    1.0f
                            );
                            // A reverted player skips the buffs below for the rest of this pass.
                            continue;
                        }
                        // Each effect lasts one tick at amplifier 2 (level III), with ambient and
                        // particles off. Because the buffs are renewed every tick, they lapse
                        // within a tick of the flag being cleared.
                        player.addEffect(new MobEffectInstance(MobEffects.SPEED, 1, 2, false, false));
                        player.addEffect(new MobEffectInstance(MobEffects.STRENGTH, 1, 2, false, false));
                        player.addEffect(new MobEffectInstance(MobEffects.JUMP_BOOST, 1, 2, false, false));
                        player.addEffect(new MobEffectInstance(MobEffects.RESISTANCE, 1, 2, false, false));
                    }

                }
            }
        });

    }

    /**
     * Builds a mod-namespaced identifier. For example, id("yoyo") gives miraculous:yoyo.
     */
    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }
}
