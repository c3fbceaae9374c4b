/*
 * Base for every test class here: each test gets a fresh world folder from JUnit and a new Console
 * over it, and all console output is captured in one in-memory buffer. After each test the whole
 * buffer is scanned, so any "missing " or "error:" line fails the test even when no assertion
 * looked at it.
 */
package com.zenmeria;

import static org.junit.jupiter.api.Assertions.assertFalse;

import com.zenmeria.main.MiraculousDataAttachments;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;
import standin.Console;
import standin.Out;

/** A new world in the stand-in console for each test; the mod is loaded once by the agent and the host. */
abstract class GameTest {
    @TempDir
    Path world;
    Console game;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    @BeforeEach
    void start() {
        // Out.out is static and shared, so it is rebound to this test's buffer before the Console
        // is built.
        Out.out = new PrintStream(out, true);
        game = new Console(world);
    }

    @AfterEach
    void nothingMissingOrFailed() {
        assertFalse(out.toString().contains("missing ") || out.toString().contains("error:"), out.toString());
    }

    /** Runs console commands and returns what they printed. */
    String run(String... commands) {
        // The buffer grows for the whole test; starting from its size before the commands, each
        // call returns only what those commands printed.
        int from = out.size();
        for (String command : commands) game.run(command);
        return out.toString().substring(from);
    }

    ServerPlayer join(String name) {
        run("join " + name);
        return game.player(name);
    }

    ServerPlayer ladybug(String name) {
        ServerPlayer player = join(name);
        // The miraculous is equipped first because "spots on" only transforms a player who wears
        // it.
        run("equip " + name + " head miraculous:ladybug_miraculous", "chat " + name + " spots on");
        return player;
    }

    static boolean transformed(Player player) {
        // Boolean.TRUE.equals makes a missing attachment (null) read as not transformed.
        return Boolean.TRUE.equals(player.getAttached(MiraculousDataAttachments.LADYBUG_TRANSFORMED));
    }

    <T extends Entity> long count(Class<T> type) {
        // Counts with isInstance over the overworld only, so subclasses of the type are counted
        // too.
        return game.server.overworld().getAllEntities().stream().filter(type::isInstance).count();
    }
}
