/*
 * Checks what the client draws for players and mod items by running console commands and reading
 * the text that "render", "hand" and "waypoints" print. Each test sets up players through the
 * GameTest helpers and then matches substrings of that output. The render output is split on
 * "player ", and the assertions expect A, B and C at indexes 1 to 3 in the order they joined.
 */
package com.zenmeria;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.player.AvatarRenderer;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import org.junit.jupiter.api.Test;

class ClientTest extends GameTest {
    /**
     * Texture ids matched as substrings of render output: the suit is expected only on a
     * transformed player, the earrings on anyone with the miraculous on the head.
     */
    static final String SUIT = "miraculous:textures/entity/ladybug_suit_overlay.png";
    static final String EARRINGS = "miraculous:textures/entity/ladybug_earings_overlay.png";

    @Test
    void ladybugIsDrawnSlimInTheSuitAndTheMiraculousWithEarrings() {
        ladybug("A");
        join("B");
        join("C");
        run("equip B head miraculous:ladybug_miraculous");
        // Index 0 holds whatever comes before the first "player " line, so players[1..3] are A, B
        // and C.
        String[] players = run("render A").split("player ");
        // A is transformed, so it gets the slim model with no outer layers even though its skin is
        // the wide steve texture.
        assertTrue(players[1].startsWith("A\n  model slim, texture minecraft:textures/entity/player/wide/steve.png, outer layers []"), players[1]);
        assertTrue(players[1].contains(SUIT) && players[1].contains(EARRINGS), players[1]);
        // B only wears the miraculous, so it keeps the default model and every outer layer and
        // shows the earrings but not the suit; C wears nothing, so it shows neither.
        assertTrue(players[2].startsWith("B\n  model default, texture minecraft:textures/entity/player/wide/steve.png, "
                + "outer layers [hat, jacket, left_pants, right_pants, left_sleeve, right_sleeve, cape]"), players[2]);
        assertFalse(players[2].contains(SUIT));
        assertTrue(players[2].contains(EARRINGS));
        assertFalse(players[3].contains(EARRINGS));
        // Extracting state for B, who is not transformed, must leave a slim-flagged renderer's
        // model slim.
        AvatarRenderer slimSkins = new AvatarRenderer(new EntityRendererProvider.Context(), true);
        slimSkins.extractRenderState(game.player("B"), new AvatarRenderState(), 0);
        assertTrue(slimSkins.getModel().slim);
    }

    @Test
    void firstPersonArmOfALadybugGetsTheSuitOverAPlainArm() {
        ladybug("A");
        join("B");
        // Base first-person arm line; a ladybug gets a second right_arm pass in the suit texture
        // at scale 1.01, just over the base arm, and its sleeves are hidden.
        String arm = "  part right_arm, texture minecraft:textures/entity/player/wide/steve.png, overlay " + OverlayTexture.NO_OVERLAY + ", scale 1.0\n";
        assertEquals(arm + "  part right_arm, texture " + SUIT + ", overlay " + OverlayTexture.NO_OVERLAY + ", scale 1.01\n  sleeves hidden\n", run("hand A"));
        assertEquals(arm + "  sleeves shown\n", run("hand B"));
    }

    @Test
    void locatorBarLeavesLadybugsOutAndShowsTheFarthestFirst() {
        join("A");
        join("B");
        join("C");
        ladybug("D");
        // C ends up farther out than B, so it is listed first; D is farthest of all but, being a
        // ladybug, must not appear.
        run("tp B 5 64 0", "tp C 0 64 9", "tp D 20 64 0");
        assertEquals("waypoints of A: [C, B]\n", run("waypoints A"));
    }

    @Test
    void geckoRenderersDrawTheYoyoShieldAndHookWithTheirAnimations() {
        join("A");
        // Sneak-use opens the yoyo, so its open animation plays, while the shield in the offhand
        // plays spin.
        run("equip A mainhand miraculous:ladybug_yoyo", "equip A offhand miraculous:ladybug_yoyo_shield", "sneak A on", "use A");
        String frame = run("render A");
        assertTrue(frame.contains("  holds miraculous:ladybug_yoyo\n  model miraculous:item/ladybug_yoyo, texture miraculous:textures/item/ladybug_yoyo.png, animation [animation.model.open]"), frame);
        assertTrue(frame.contains("  holds miraculous:ladybug_yoyo_shield\n  model miraculous:item/ladybug_yoyo_shield, texture miraculous:textures/item/ladybug_shield.png, animation [animation.model.spin]"), frame);
        // A second sneak-use closes the yoyo, so the close animation is drawn.
        assertTrue(run("use A", "render A").contains("animation [animation.model.close]"));
        // Attacking without sneaking throws the hook, which is drawn with the yoyo model and no
        // animation, 2.8 blocks along z from A.
        run("sneak A off", "attack A");
        assertTrue(run("render A").contains("entity miraculous:yoyo_hook_entity (0.00, 65.38, 2.80)\n  model miraculous:item/ladybug_yoyo, texture miraculous:textures/item/ladybug_yoyo.png, animation []"));
    }
}
