/*
 * Covers the ladybug yoyo: opening and closing it with sneak-use, the shared 27-slot storage it
 * opens, turning it into a shield, and the grapple hook it throws on attack. Helpers put the yoyo
 * in a player's main hand and find the hook entity in the overworld. The storage tests quit and
 * build a new Console over a world folder to check that items are saved with that world and kept
 * apart from other worlds.
 */
package com.zenmeria;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zenmeria.main.MiraculousComponents;
import com.zenmeria.main.MiraculousEntities;
import com.zenmeria.main.MiraculousItems;
import com.zenmeria.main.data.SharedInventoryData;
import com.zenmeria.main.entities.YoyoHookEntity;
import java.nio.file.Path;
import java.util.List;
import java.util.Optional;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.Console;

class YoyoTest extends GameTest {
    ServerPlayer withYoyo(String name) {
        ServerPlayer player = join(name);
        run("equip " + name + " mainhand miraculous:ladybug_yoyo");
        return player;
    }

    YoyoHookEntity hook() {
        // Returns null when no hook exists, so tests can assert that it is gone.
        return (YoyoHookEntity) game.server.overworld().getAllEntities().stream().filter(YoyoHookEntity.class::isInstance).findFirst().orElse(null);
    }

    @Test
    void sneakUseOpensAndClosesTheYoyo() {
        ServerPlayer a = withYoyo("A");
        // Sneak-use sets IS_OPEN on the stack in hand and triggers the open animation; a plain use
        // while open then opens a container menu.
        assertTrue(run("sneak A on", "use A").contains("animation open triggered on controller"));
        assertTrue(a.getMainHandItem().get(MiraculousComponents.IS_OPEN));
        run("sneak A off", "use A");
        assertNotNull(a.containerMenu);
        // Closing the yoyo with another sneak-use also closes that menu.
        String said = run("sneak A on", "use A");
        assertTrue(said.contains("animation close triggered on controller") && said.contains("menu closed for A"), said);
        assertFalse(a.getMainHandItem().get(MiraculousComponents.IS_OPEN));
        assertNull(a.containerMenu);
    }

    @Test
    void openYoyosShowOneSharedStorage() {
        for (String name : new String[] {"A", "B"}) {
            withYoyo(name);
            // Open with sneak-use, then a plain use opens the storage; the printed line names the
            // menu, its 9x3 type and 3 rows.
            assertTrue(run("sneak " + name + " on", "use " + name, "sneak " + name + " off", "use " + name)
                    .contains("menu opened for " + name + ": Yo-Yo Probability Storage (minecraft:generic_9x3, 3 rows)"));
        }
        assertEquals(MenuType.GENERIC_9x3, game.player("A").containerMenu.getType());
        // A diamond put through A's menu appears in B's, and clearing it through B empties A's
        // view, so both menus show one container.
        run("menu A put 0 minecraft:diamond");
        assertTrue(run("menu B").contains("slot 0: minecraft:diamond"));
        run("menu B put 0 air");
        assertTrue(game.player("A").containerMenu.getContainer().getItem(0).isEmpty());
    }

    /** A joins, opens the yo-yo's storage and gets what it holds. */
    String openStorage() {
        join("A");
        // Order matters: the yoyo must be opened with sneak-use before a plain use opens the
        // storage, and "menu A" then prints its slots.
        return run("equip A mainhand miraculous:ladybug_yoyo", "sneak A on", "use A", "sneak A off", "use A", "menu A");
    }

    @Test
    void sharedStorageKeepsEverySlotInItsOwnWorld(@TempDir Path otherWorld) {
        openStorage();
        run("menu A put 0 minecraft:diamond", "menu A put 1 minecraft:stick", "quit");
        game = new Console(otherWorld);
        // A fresh world shows no slots, so the storage isn't shared between worlds.
        assertFalse(openStorage().contains("slot "));
        run("quit");
        game = new Console(world);
        String said = openStorage();
        // Reopening the first world brings both items back, so they were saved with that world.
        assertTrue(said.contains("slot 0: minecraft:diamond") && said.contains("slot 1: minecraft:stick"), said);
    }

    @Test
    void sharedStorageIsSavedThroughItsCodecAndRefusesAWrongSize() {
        // Writes slot 4 directly, then restarts and reads it back from the save.
        SharedInventoryData.get(game.server).setItem(4, new ItemStack(Items.DIAMOND));
        run("quit");
        game = new Console(world);
        assertTrue(SharedInventoryData.get(game.server).getInventory().get(4).is(Items.DIAMOND));
        JsonArray stored = new JsonArray();
        for (int i = 0; i < 26; i++) stored.add(new JsonObject());
        // Decoding 26 entries must fail with this exact message, since the storage holds exactly
        // 27 slots.
        assertEquals(Optional.of("Inventory must be size 27, got 26"), SharedInventoryData.TYPE.codec().decode(stored).message());
    }

    @Test
    void closedYoyoBecomesAShieldUntilReleased() {
        ServerPlayer a = withYoyo("A");
        // Once IS_OPEN is false, a plain use plus one tick swaps the main hand for the shield
        // item, which carries BLOCKS_ATTACKS and no IS_OPEN.
        a.getMainHandItem().set(MiraculousComponents.IS_OPEN, false);
        run("use A", "tick");
        ItemStack shield = a.getMainHandItem();
        assertTrue(shield.is(MiraculousItems.LADYBUG_YOYO_SHIELD));
        assertNull(shield.get(MiraculousComponents.IS_OPEN));
        assertNotNull(shield.get(DataComponents.BLOCKS_ATTACKS));
        // The shield stays the item in use for three ticks; "release" turns it back into the yoyo
        // and ends the use.
        run("use A", "tick 3");
        assertEquals(shield, a.getUseItem());
        run("release A");
        assertTrue(a.getMainHandItem().is(MiraculousItems.LADYBUG_YOYO));
        assertFalse(a.isUsingItem());
    }

    @Test
    void grappleHookPullsItsOwnerAndComesBack() {
        ServerPlayer a = withYoyo("A");
        // Attacking with the yoyo throws the hook instead of swinging, and the hand stays empty
        // while the hook is out.
        assertFalse(run("attack A").contains("swings"));
        assertTrue(a.getMainHandItem().isEmpty());
        YoyoHookEntity hook = hook();
        assertEquals(a, hook.getOwner());
        assertEquals(a, hook.getLeashData().leashHolder);
        // The hook starts 2.8 blocks along z, ahead of A, owned and leashed by A.
        assertEquals(2.8, hook.getZ(), 0.01);
        run("tick 14");
        // After 14 ticks A is pulled toward the hook at speed 1.35 along positive z; 44 ticks in
        // all bring the hook back to the hand.
        assertEquals(1.35, a.getDeltaMovement().length(), 0.01);
        assertTrue(a.getDeltaMovement().z > 0);
        run("tick 30");
        assertTrue(hook.isRemoved());
        assertTrue(a.getMainHandItem().is(MiraculousItems.LADYBUG_YOYO));
    }

    @Test
    void grappleHookComesBackAfter200TicksWherever() {
        ServerPlayer a = withYoyo("A");
        run("attack A", "tick 10");
        YoyoHookEntity hook = hook();
        // Moving A 100 blocks back every tick keeps the hook from reaching it; the hook lasts
        // while tickCount is under 200, and the next tick removes it and returns the yoyo.
        while (hook.tickCount < 200) {
            run("tp A 0 64 -100", "tick");
            assertFalse(hook.isRemoved());
        }
        run("tp A 0 64 -100", "tick");
        assertTrue(hook.isRemoved());
        assertTrue(a.getMainHandItem().is(MiraculousItems.LADYBUG_YOYO));
    }

    @Test
    void grappleHookHittingAMobLaunchesItsOwnerAndHurtsIt() {
        ServerPlayer a = withYoyo("A");
        // The mob at z 6 lies in the hook's path; two ticks later it is hit, the hook is gone, the
        // yoyo is back and A moves at 1.6 along z.
        run("spawn mob 0 64 6", "equip A offhand minecraft:stick", "attack A", "tick 2");
        LivingEntity mob = (LivingEntity) game.server.overworld().getAllEntities().stream().filter(e -> !(e instanceof Player)).findFirst().orElseThrow();
        assertEquals(11, mob.getHealth());
        assertNull(hook());
        assertTrue(a.getMainHandItem().is(MiraculousItems.LADYBUG_YOYO));
        assertEquals(1.6, a.getDeltaMovement().z, 0.01);
    }

    @Test
    void grappleHookGivesTheYoyoBackBesideWhatTheHandNowHolds() {
        ServerPlayer a = withYoyo("A");
        ServerPlayer b = withYoyo("B");
        // Both players take a stick into the main hand while their hooks are out, so the returning
        // yoyo has to go elsewhere; exactly one yoyo each means it was neither lost nor
        // duplicated.
        run("tp B 10 64 0", "spawn mob 0 64 6", "attack A", "attack B", "equip A mainhand minecraft:stick",
                "equip B mainhand minecraft:stick", "tick 60");
        for (ServerPlayer player : List.of(a, b)) {
            assertTrue(player.getMainHandItem().is(Items.STICK));
            assertEquals(1, player.getInventory().getItems().stream().filter(stack -> stack.is(MiraculousItems.LADYBUG_YOYO)).count());
        }
    }

    @Test
    void pickingUpAHookGivesNothing() {
        ServerPlayer a = join("A");
        // A hook created here has no owner set; when it touches A it is removed and adds nothing
        // to the inventory.
        YoyoHookEntity hook = MiraculousEntities.YOYO_HOOK_ENTITY.create(game.server.overworld());
        hook.setPos(0.5, 64, 0);
        game.server.overworld().addFreshEntity(hook);
        run("tick");
        assertTrue(hook.isRemoved());
        assertTrue(a.getInventory().getItems().stream().allMatch(ItemStack::isEmpty));
    }

    @Test
    void attackWithoutTheYoyoIsANormalSwing() {
        join("A");
        // Without the yoyo, an attack prints a normal swing and makes no hook.
        assertTrue(run("equip A mainhand minecraft:stick", "attack A").contains("A swings"));
        assertNull(hook());
    }
}
