/*
 * Covers data generation and the lucky charm items: the delayed drop after casting, its varying
 * choice of item, and the burst that a thrown charm item causes. Tests find dropped items by
 * scanning overworld entities and check timing by advancing an exact number of ticks with "tick
 * N".
 */
package com.zenmeria;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenmeria.main.MiraculousTags;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.Console;

class LuckyCharmTest extends GameTest {
    /**
     * Maps each regular file's path, relative to the folder, to its text, so two trees are equal
     * only with the same relative paths and the same contents; the IOException is wrapped because
     * the stream's lambda can't throw it.
     */
    static Map<Path, String> files(Path folder) throws IOException {
        try (Stream<Path> paths = Files.walk(folder)) {
            return paths.filter(Files::isRegularFile).collect(Collectors.toMap(folder::relativize, path -> {
                try {
                    return Files.readString(path);
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }));
        }
    }

    @Test
    void dataGenerationGivesTheCommittedPack(@TempDir Path pack) throws IOException {
        Console.datagen(pack);
        // basedir defaults to ".", and the committed pack is read from ../src/main/generated
        // relative to it; any file that generation adds, drops or changes breaks the equality.
        assertEquals(files(Path.of(System.getProperty("basedir", "."), "../src/main/generated")), files(pack));
        assertTrue(Files.readString(pack.resolve("assets/miraculous/lang/en_us.json")).contains("\"key.miraculous.miraculous_ladybug\": \"Miraculous Ladybug\""));
    }

    ItemEntity item() {
        // reduce keeps the last match, so this is the last item entity in list order, and it
        // throws when there is none.
        return (ItemEntity) game.server.overworld().getAllEntities().stream().filter(ItemEntity.class::isInstance).reduce((a, b) -> b).orElseThrow();
    }

    @Test
    void charmItemDropsFiveBlocksUpAt140Ticks() {
        ladybug("A");
        // A is moved to 1 64 2 before casting, so the charm must land at z 2 and about y 69, five
        // blocks above A.
        run("tp A 1 64 2", "chat A lucky charm", "tick 139");
        assertEquals(0, count(ItemEntity.class));
        run("tick");
        assertTrue(item().getItem().is(MiraculousTags.LUCKY_CHARM_ITEMS));
        assertEquals(69, item().getY(), 0.1);
        assertEquals(2, item().getZ());
    }

    @Test
    void repeatedCharmsDropDifferentItems() {
        ladybug("A");
        Set<Item> dropped = new HashSet<>();
        for (int i = 0; i < 8; i++) {
            // Each round detransforms and re-transforms so the charm can be cast again, then waits
            // 140 ticks for the drop; more than one distinct item over eight rounds shows the pick
            // isn't fixed.
            run("chat A spots off", "chat A spots on", "chat A lucky charm", "tick 140");
            dropped.add(item().getItem().getItem());
        }
        assertTrue(dropped.size() > 1, dropped.toString());
    }

    @Test
    void tossedCharmRisesThenBurstsOverTheWholeLevel() {
        ServerPlayer a = join("A");
        run("spawn mob 30 64 0", "weather rain", "equip A mainhand miraculous:lucky_charm_egg", "toss A");
        String flight = run("tick");
        ItemEntity egg = item();
        // One tick after the toss the egg must already be rising at 1.5 or more and giving off
        // both glow particles and end rods.
        assertTrue(egg.getDeltaMovement().y >= 1.5, egg.getDeltaMovement().toString());
        assertTrue(flight.contains("particles miraculous:red_glow_particle x20") && flight.contains("particles miraculous:red_star_glow_particle x20")
                && flight.contains("particles minecraft:end_rod x2"), flight);
        // With 38 more ticks, 39 in all, the egg is still there and its upward speed stays at 2.2
        // or less; the 40th tick makes it burst.
        run("tick 38");
        assertFalse(egg.isRemoved());
        assertTrue(egg.getDeltaMovement().y <= 2.2);
        String burst = run("tick");
        assertTrue(burst.contains("particles minecraft:explosion x6") && burst.contains("sound minecraft:entity.firework_rocket.blast")
                && burst.contains("weather clear") && burst.contains("removed minecraft:item"), burst);
        assertFalse(game.server.overworld().getWeatherData().isRaining());
        // The cast to LivingEntity only holds because the egg is gone; A and the mob at 30 64 0
        // each get 100 ticks of regeneration and glowing, leaving two entities.
        for (Entity entity : game.server.overworld().getAllEntities()) {
            LivingEntity living = (LivingEntity) entity;
            assertEquals(100, living.getActiveEffects().get(MobEffects.REGENERATION).getDuration());
            assertEquals(100, living.getActiveEffects().get(MobEffects.GLOWING).getDuration());
        }
        assertEquals(2, game.server.overworld().getAllEntities().size());
        assertTrue(a.getActiveEffects().containsKey(MobEffects.GLOWING));
    }

    @Test
    void tossedItemOutsideTheTagJustFalls() {
        join("A");
        // A stick is not in the tag: over 60 ticks it prints no particles, stays at y 64 and is
        // not removed.
        run("equip A mainhand minecraft:stick", "toss A");
        assertFalse(run("tick 60").contains("particles"));
        assertEquals(64, item().getY());
        assertFalse(item().isRemoved());
    }
}
