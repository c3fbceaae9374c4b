/*
 * Drives the mod's key bindings through the console's "key" command and checks both the payload
 * sent and how the server reacts. A press always prints its payload line, even when the player
 * doesn't qualify, so the first assertion of a test shows that the packet goes out and the later
 * ones show whether the server acted on it.
 */
package com.zenmeria;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenmeria.client.MiraculousKeybinds;
import com.zenmeria.main.MiraculousItems;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.FireworkRocketEntity;
import org.junit.jupiter.api.Test;

class KeysTest extends GameTest {
    @Test
    void jTogglesTheTransformationWhileWearingTheMiraculous() {
        ServerPlayer a = join("A");
        // Without the miraculous the toggle payload is still sent, but the player stays
        // untransformed.
        assertEquals("payload miraculous:toggle_ladybug\n", run("key A J"));
        assertFalse(transformed(a));
        run("equip A head miraculous:ladybug_miraculous", "key A J");
        assertTrue(transformed(a));
        // Transforming puts the yoyo into the inventory.
        assertTrue(a.getInventory().contains(MiraculousItems.LADYBUG_YOYO.getDefaultInstance()));
        assertTrue(run("key A J").contains("sound miraculous:detransformation_sfx"));
        assertFalse(transformed(a));
    }

    @Test
    void gCastsTheLuckyCharmOnlyForALadybug() {
        join("A");
        // G sends its payload for anyone, but only a transformed ladybug gets the overlay, the
        // sound and one firework rocket.
        assertEquals("payload miraculous:lucky_charm\n", run("key A G"));
        run("equip A head miraculous:ladybug_miraculous", "chat A spots on");
        String said = run("key A G");
        assertTrue(said.contains("overlay to A: Lucky Charm!") && said.contains("sound miraculous:lucky_charm"), said);
        assertEquals(1, count(FireworkRocketEntity.class));
        // The charm item appears on the 140th tick after casting: 139 ticks leave none, and one
        // more tick drops it.
        run("tick 139");
        assertEquals(0, count(ItemEntity.class));
        run("tick");
        assertEquals(1, count(ItemEntity.class));
    }

    @Test
    void hBurstsTheMiraculousLadybugOverTheLevel() {
        ServerPlayer a = join("A");
        // A is not even wearing the miraculous here, yet H still works; the mob at 40 64 40 is far
        // from A and must be reached as well.
        run("spawn mob 40 64 40", "weather rain");
        String said = run("key A H");
        assertTrue(said.contains("particles minecraft:explosion x6") && said.contains("sound minecraft:entity.firework_rocket.blast at 0 64 0")
                && said.contains("weather clear"), said);
        // Index 1 relies on the player being first and the mob second in the entity list.
        LivingEntity mob = (LivingEntity) game.server.overworld().getAllEntities().get(1);
        for (LivingEntity living : new LivingEntity[] {a, mob}) {
            assertTrue(living.getActiveEffects().containsKey(MobEffects.REGENERATION));
            assertTrue(living.getActiveEffects().containsKey(MobEffects.GLOWING));
        }
    }

    @Test
    void eachPressWithinOneTickSendsItsOwnPayload() {
        ServerPlayer a = join("A");
        run("equip A head miraculous:ladybug_miraculous");
        // Three clicks before one tick queue three presses, and the tick must send three payloads
        // rather than one; toggling on, off and on leaves A transformed.
        MiraculousKeybinds.LADYBUG_TOGGLE.click();
        MiraculousKeybinds.LADYBUG_TOGGLE.click();
        MiraculousKeybinds.LADYBUG_TOGGLE.click();
        // Splitting with limit -1 keeps the trailing piece, so the number of matches is the piece
        // count minus one.
        assertEquals(3, run("tick").split("payload miraculous:toggle_ladybug", -1).length - 1);
        assertTrue(transformed(a));
    }
}
