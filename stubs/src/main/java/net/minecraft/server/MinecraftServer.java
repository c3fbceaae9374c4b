// Stand-in for Minecraft's integrated server: one overworld, its players, queued tasks, saving.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;

public class MinecraftServer {
    private final ServerLevel overworld;
    private final PlayerList playerList;
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private int tickCount;

    public MinecraftServer(Path worldFolder) {
        overworld = new ServerLevel(this, worldFolder.resolve("data"));
        playerList = new PlayerList(this, worldFolder.resolve("playerdata"));
    }

    public ServerLevel overworld() { return overworld; }

    public Iterable<ServerLevel> getAllLevels() { return List.of(overworld); }

    public PlayerList getPlayerList() { return playerList; }

    public int getTickCount() { return tickCount; }

    public void execute(Runnable task) { tasks.add(task); }

    /** Runs the queued tasks, those that they queue included. */
    public void runAllTasks() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
    }

    public void tickServer() {
        runAllTasks();
        tickCount++;
        overworld.tick();
        // Only the end-of-tick event fires here and only the overworld ticks; with Fabric,
        // Minecraft's server tick fires START_SERVER_TICK first and ticks every level.
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    public void saveEverything() {
        playerList.saveAll();
        overworld.getDataStorage().saveAndJoin();
    }
}
