// Stand-in for Minecraft's DimensionDataStorage: saved data read and written through its codec as data/NS/PATH.json.
package net.minecraft.world.level.storage;

import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.saveddata.SavedDataType;

public class DimensionDataStorage {
    private final Path folder;
    private final Map<SavedDataType<?>, SavedData> cache = new HashMap<>();

    public DimensionDataStorage(Path folder) {
        this.folder = folder;
    }

    @SuppressWarnings("unchecked")
    public <T extends SavedData> T computeIfAbsent(SavedDataType<T> type) {
        T data = (T) cache.get(type);
        if (data == null) {
            data = load(type);
            cache.put(type, data);
        }
        return data;
    }

    private <T extends SavedData> T load(SavedDataType<T> type) {
        Path file = file(type);
        try {
            if (!Files.exists(file)) return type.constructor().get();
            return type.codec().decode(JsonParser.parseString(Files.readString(file))).getOrThrow();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @SuppressWarnings("unchecked")
    public void saveAndJoin() {
        cache.forEach((type, data) -> {
            if (!data.isDirty()) return;
            try {
                Files.createDirectories(file(type).getParent());
                // Writes JSON at once; Minecraft writes compressed NBT .dat files in the
                // background, and saveAndJoin waits for them.
                Files.writeString(file(type), ((SavedDataType<SavedData>) type).codec().encode(data).toString());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            data.setDirty(false);
        });
    }

    private Path file(SavedDataType<?> type) { return folder.resolve(type.id().namespace()).resolve(type.id().path() + ".json"); }
}
