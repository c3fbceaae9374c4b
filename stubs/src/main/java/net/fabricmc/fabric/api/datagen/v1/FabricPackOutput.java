// Stand-in for Fabric API's FabricPackOutput: the pack folder and mod id; writes JSON files.
package net.fabricmc.fabric.api.datagen.v1;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public class FabricPackOutput {
    private final Path folder;
    private final String modId;

    public FabricPackOutput(Path folder, String modId) {
        this.folder = folder;
        this.modId = modId;
    }

    public String getModId() { return modId; }

    public void write(String path, JsonElement json) throws IOException {
        Path file = folder.resolve(path);
        Files.createDirectories(file.getParent());
        // Writes straight to disk; Minecraft writes through a CachedOutput that skips unchanged
        // files.
        Files.writeString(file, new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create().toJson(json) + "\n");
    }
}
