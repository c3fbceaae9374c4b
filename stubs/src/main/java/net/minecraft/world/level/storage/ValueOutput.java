// Stand-in for Minecraft's ValueOutput: writes save data into a JSON object.
package net.minecraft.world.level.storage;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

public class ValueOutput {
    private final JsonObject json;

    public ValueOutput(JsonObject json) {
        this.json = json;
    }

    public void putBoolean(String key, boolean value) { json.addProperty(key, value); }

    public <T> void store(String key, Codec<T> codec, T value) { json.add(key, codec.encode(value)); }
}
