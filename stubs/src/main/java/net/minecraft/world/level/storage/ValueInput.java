// Stand-in for Minecraft's ValueInput: reads save data from a JSON object.
package net.minecraft.world.level.storage;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import java.util.Optional;

public class ValueInput {
    private final JsonObject json;

    public ValueInput(JsonObject json) {
        this.json = json;
    }

    public boolean contains(String key) { return json.has(key); }

    public boolean getBooleanOr(String key, boolean fallback) { return json.has(key) ? json.get(key).getAsBoolean() : fallback; }

    public <T> Optional<T> read(String key, Codec<T> codec) {
        return json.has(key) ? codec.decode(json.get(key)).result() : Optional.empty();
    }
}
