/*
 * Checks the server side of the ladybug transformation: registration at start-up, the chat phrases
 * "spots on", "spots off" and "lucky charm", the buffs applied each tick, and persistence across a
 * restart. Tests build state with console commands and then read the player's data attachments and
 * inventory directly. Chat that reaches other players shows up in the captured output as a "chat:"
 * or "system:" line, so empty output means nothing was broadcast.
 */
package com.zenmeria;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenmeria.main.MiraculousComponents;
import com.zenmeria.main.MiraculousDataAttachments;
import com.zenmeria.main.MiraculousEntities;
import com.zenmeria.main.MiraculousItemGroup;
import com.zenmeria.main.MiraculousItems;
import com.zenmeria.main.packets.LuckyCharmPayload;
import com.zenmeria.main.packets.MiraculousLadybugPayload;
import com.zenmeria.main.packets.ToggleLadybugPayload;
import com.zenmeria.main.packets.YoyoGrapplePayload;
import java.util.List;
import java.util.stream.StreamSupport;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.projectile.FireworkRocketEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.FireworkExplosion;
import org.junit.jupiter.api.Test;
import standin.Console;

class LadybugTest extends GameTest {
    static <T> long ours(Registry<T> registry) {
        // Counts registry entries whose key namespace is miraculous, leaving vanilla entries out.
        return StreamSupport.stream(registry.spliterator(), false).filter(v -> registry.getKey(v).namespace().equals("miraculous")).count();
    }

    @Test
    void startRegistersContentPayloadsAndTheTab() {
        // 19 items are registered but the tab below lists 17: the miraculous and 16 lucky charm
        // items, leaving out the yoyo and yoyo shield.
        assertEquals(19, ours(BuiltInRegistries.ITEM));
        assertEquals(11, ours(BuiltInRegistries.SOUND_EVENT));
        assertEquals(2, ours(BuiltInRegistries.PARTICLE_TYPE));
        assertEquals(MiraculousEntities.YOYO_HOOK_ENTITY, BuiltInRegistries.ENTITY_TYPE.getValue(MiraculousMod.id("yoyo_hook_entity")));
        assertEquals(MiraculousComponents.IS_OPEN, BuiltInRegistries.DATA_COMPONENT_TYPE.getValue(MiraculousMod.id("is_open")));
        // Each of the four payload types needs a server receiver; the type id names the one that
        // is missing.
        for (var type : List.of(ToggleLadybugPayload.TYPE, LuckyCharmPayload.TYPE, MiraculousLadybugPayload.TYPE, YoyoGrapplePayload.TYPE))
            assertNotNull(ServerPlayNetworking.receiver(type), type.id().toString());
        // Lists compare element by element, so the tab's order is checked as well as its contents.
        assertEquals(List.of(MiraculousItems.LADYBUG_MIRACULOUS, MiraculousItems.LUCKY_CHARM_SWORD, MiraculousItems.LUCKY_CHARM_AXE,
                MiraculousItems.LUCKY_CHARM_TOTEM_OF_UNDYING, MiraculousItems.LUCKY_CHARM_EGG, MiraculousItems.LUCKY_CHARM_FLINT_AND_STEEL,
                MiraculousItems.LUCKY_CHARM_BONEMEAL, MiraculousItems.LUCKY_CHARM_SHEARS, MiraculousItems.LUCKY_CHARM_FISHING_ROD,
                MiraculousItems.LUCKY_CHARM_LEAD, MiraculousItems.LUCKY_CHARM_FIREWORK_ROCKET, MiraculousItems.LUCKY_CHARM_SNOWBALL,
                MiraculousItems.LUCKY_CHARM_TURTLE_HELMET, MiraculousItems.LUCKY_CHARM_HELMET, MiraculousItems.LUCKY_CHARM_CHESTPLATE,
                MiraculousItems.LUCKY_CHARM_LEGGINGS, MiraculousItems.LUCKY_CHARM_BOOTS), MiraculousItemGroup.MIRACULOUS_TAB.getDisplayItems());
        assertTrue(run("tab").startsWith("miraculous:miraculous_tab"));
    }

    @Test
    void spotsOnTransformsWithOneYoyoAndIsNotBroadcast() {
        ServerPlayer a = join("A");
        // Without the miraculous, "spots on" is plain chat broadcast to everyone.
        assertTrue(run("chat A spots on").contains("chat: <A> spots on"));
        assertFalse(transformed(a));
        run("equip A head miraculous:ladybug_miraculous");
        // Once worn, the phrase matches regardless of case and with extra words after it, and
        // prints nothing at all; the second "spots on" while transformed must not add a second
        // yoyo.
        assertEquals("", run("chat A spots on", "chat A Spots ON please"));
        assertTrue(transformed(a));
        assertEquals(1, a.getInventory().getItems().stream().filter(s -> s.is(MiraculousItems.LADYBUG_YOYO)).count());
    }

    @Test
    void spotsOffClearsFlagsAndEveryYoyo() {
        ServerPlayer a = join("A");
        assertTrue(run("chat A spots off").contains("chat: <A> spots off"));
        // A transformed player who has used the charm and holds a yoyo shield in the inventory and
        // a yoyo in the offhand; "spots off" must clear all of it.
        run("equip A head miraculous:ladybug_miraculous", "chat A spots on", "chat A lucky charm",
                "give A miraculous:ladybug_yoyo_shield", "equip A offhand miraculous:ladybug_yoyo");
        String said = run("chat A spots off");
        assertTrue(said.contains("sound miraculous:detransformation_sfx"), said);
        assertFalse(said.contains("chat:"));
        assertFalse(transformed(a));
        // assertFalse unboxes the Boolean, so LUCKY_CHARM must be set to false, not merely
        // removed.
        assertFalse(a.getAttached(MiraculousDataAttachments.LUCKY_CHARM));
        assertTrue(a.getInventory().getItems().stream().allMatch(ItemStack::isEmpty));
        assertTrue(a.getItemInHand(InteractionHand.OFF_HAND).isEmpty());
    }

    @Test
    void otherChatOfALadybugKeepsItsCasingUnderThePrefix() {
        ladybug("A");
        // The expected line keeps the inner casing, has the surrounding spaces trimmed, and goes
        // out as a system message under <Ladybug> instead of the player's name.
        assertEquals("system: <Ladybug> Hello There\n", run("chat A   Hello There "));
    }

    @Test
    void luckyCharmOncePerTransformation() {
        ServerPlayer a = join("A");
        assertTrue(run("chat A lucky charm").contains("chat: <A> lucky charm"));
        run("equip A head miraculous:ladybug_miraculous", "chat A spots on", "tp A 2 64 3");
        String said = run("chat A lucky charm");
        assertTrue(said.contains("overlay to A: Lucky Charm! [red]") && said.contains("sound miraculous:lucky_charm")
                && said.endsWith("system: <Ladybug> lucky charm\n"), said);
        FireworkRocketEntity rocket = (FireworkRocketEntity) game.server.overworld().getAllEntities().stream()
                .filter(FireworkRocketEntity.class::isInstance).findFirst().orElseThrow();
        // A stands at y 64, so the rocket starts one block above the player.
        assertEquals(65, rocket.getY());
        FireworkExplosion explosion = rocket.getItem().get(net.minecraft.core.component.DataComponents.FIREWORKS).explosions().get(0);
        assertEquals(FireworkExplosion.Shape.LARGE_BALL, explosion.shape());
        // 0xFF0000 is pure red, matching the "[red]" in the overlay text.
        assertEquals(List.of(0xFF0000), explosion.colors());
        // A second charm in the same transformation gives only the prefixed chat line: no overlay
        // and no rocket.
        assertEquals("system: <Ladybug> lucky charm\n", run("chat A lucky charm"));
        // Detransforming and transforming again allows another charm, giving two rockets in total.
        run("chat A spots off", "chat A spots on");
        assertTrue(run("chat A lucky charm").contains("Lucky Charm!"));
        assertEquals(2, count(FireworkRocketEntity.class));
    }

    @Test
    void tickBuffsALadybugUntilTheMiraculousIsLost() {
        ServerPlayer a = ladybug("A");
        // One tick applies speed, strength, jump boost and resistance at amplifier 2, which is
        // level III.
        run("tick");
        for (var effect : List.of(MobEffects.SPEED, MobEffects.STRENGTH, MobEffects.JUMP_BOOST, MobEffects.RESISTANCE))
            assertEquals(2, a.getActiveEffects().get(effect).getAmplifier());
        // "air" empties the head slot; the next tick detransforms, clears every effect and empties
        // the inventory, yoyo included.
        String said = run("equip A head air", "tick");
        assertTrue(said.contains("sound miraculous:detransformation_sfx"), said);
        assertFalse(transformed(a));
        assertTrue(a.getActiveEffects().isEmpty());
        assertTrue(a.getInventory().getItems().stream().allMatch(ItemStack::isEmpty));
    }

    @Test
    void transformationSurvivesSaveAndRestart() {
        ladybug("A");
        join("B");
        // quit saves the world; a new Console over the same folder must restore A's flag from the
        // save and leave B untransformed.
        run("quit");
        game = new Console(world);
        assertTrue(transformed(join("A")));
        assertFalse(transformed(join("B")));
    }
}
