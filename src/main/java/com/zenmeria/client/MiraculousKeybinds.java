/*
 * Declares three client key bindings in one mod category. Once init has run, every press is turned
 * into a packet on each client tick: J sends ToggleLadybugPayload, G sends LuckyCharmPayload and H
 * sends MiraculousLadybugPayload. The packets carry no fields, so the key that was pressed is
 * known only from the payload type.
 */
package com.zenmeria.client;

import com.zenmeria.MiraculousMod;
import com.zenmeria.main.packets.LuckyCharmPayload;
import com.zenmeria.main.packets.MiraculousLadybugPayload;
import com.zenmeria.main.packets.ToggleLadybugPayload;
import com.mojang.blaze3d.platform.InputConstants;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.KeyMapping;
import net.minecraft.resources.Identifier;

import org.lwjgl.glfw.GLFW;

public class MiraculousKeybinds {

    /**
     * Static fields initialise in the order they are written, so this category must come before
     * the mappings that reference it. Otherwise they would receive null.
     */
    public static KeyMapping.Category CATEGORY = KeyMapping.Category
            .register(Identifier.fromNamespaceAndPath(MiraculousMod.MOD_ID, "keybinds"));

    public static final KeyMapping LADYBUG_TOGGLE = KeyMappingHelper.registerKeyMapping(
            new KeyMapping("key.miraculous.ladybug_toggle", // translation key
                    InputConstants.Type.KEYSYM,     // key type
                    GLFW.GLFW_KEY_J,              // default key
                    CATEGORY)
    );

    public static final KeyMapping LUCKY_CHARM = KeyMappingHelper.registerKeyMapping(
            new KeyMapping("key.miraculous.lucky_charm", // translation key
                    InputConstants.Type.KEYSYM,     // key type
                    GLFW.GLFW_KEY_G,              // default key
                    CATEGORY)
    );

    public static final KeyMapping MIRACULOUS_LADYBUG = KeyMappingHelper.registerKeyMapping(
            new KeyMapping("key.miraculous.miraculous_ladybug", // translation key
                    InputConstants.Type.KEYSYM,     // key type
                    GLFW.GLFW_KEY_H,              // default key
                    CATEGORY)
    );

    /**
     * Loading this class registers the three mappings, and this method adds the tick listener that
     * reads them.
     */
    public static void init() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // consumeClick drains one buffered press per call, so the loop sends one packet per
            // press. Three quick presses within a single tick send three packets.
            while (LADYBUG_TOGGLE.consumeClick()) {
                ClientPlayNetworking.send(new ToggleLadybugPayload());
            }
            while (LUCKY_CHARM.consumeClick()) {
                ClientPlayNetworking.send(new LuckyCharmPayload());
            }
            while (MIRACULOUS_LADYBUG.consumeClick()) {
                ClientPlayNetworking.send(new MiraculousLadybugPayload());
            }
        });
    }
}
