// Stand-in for Minecraft's PlayerList: joins (loading saved player data), broadcasts, saves.
package net.minecraft.server.players;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import standin.Out;

public class PlayerList {
    private final MinecraftServer server;
    private final Path folder;
    private final List<ServerPlayer> players = new ArrayList<>();

    public PlayerList(MinecraftServer server, Path folder) {
        this.server = server;
        this.folder = folder;
    }

    public List<ServerPlayer> getPlayers() { return players; }

    public ServerPlayer getPlayerByName(String name) {
        return players.stream().filter(p -> p.getScoreboardName().equals(name)).findFirst().orElse(null);
    }

    public ServerPlayer join(String name) {
        ServerPlayer player = new ServerPlayer(server.overworld(), name);
        // Saved player data is a JSON file named by UUID here, while Minecraft keeps NBT .dat
        // files.
        Path file = folder.resolve(player.getUUID() + ".json");
        try {
            if (Files.exists(file)) player.readAdditionalSaveData(new ValueInput(JsonParser.parseString(Files.readString(file)).getAsJsonObject()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        players.add(player);
        Out.print(name + " joined");
        server.overworld().addFreshEntity(player);
        return player;
    }

    /**
     * Only prints; Minecraft sends the message to every player.
     */
    public void broadcastSystemMessage(Component message, boolean overlay) {
        Out.print((overlay ? "overlay: " : "system: ") + message);
    }

    public void saveAll() {
        try {
            Files.createDirectories(folder);
            for (ServerPlayer player : players) {
                JsonObject json = new JsonObject();
                player.addAdditionalSaveData(new ValueOutput(json));
                Files.writeString(folder.resolve(player.getUUID() + ".json"), json.toString());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
