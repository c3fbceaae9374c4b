// Stand-in for Minecraft's Registry: stores entries by id, refuses a duplicate, reads tags from the classpath.
package net.minecraft.core;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public class Registry<T> implements Iterable<T> {
    private static final Map<TagKey<?>, List<?>> TAGS = new ConcurrentHashMap<>();
    private final ResourceKey<Registry<T>> key;
    private final Map<Identifier, T> byId = new LinkedHashMap<>();
    private final Map<T, Identifier> ids = new IdentityHashMap<>();

    public Registry(ResourceKey<Registry<T>> key) {
        this.key = key;
    }

    public static <V, T extends V> T register(Registry<V> registry, Identifier id, T value) {
        if (registry.byId.putIfAbsent(id, value) != null)
            throw new IllegalStateException("Duplicate id " + id + " in " + registry.key.location());
        registry.ids.put(value, id);
        return value;
    }

    public static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
        return register(registry, key.location(), value);
    }

    public ResourceKey<Registry<T>> key() { return key; }

    public Identifier getKey(T value) { return ids.get(value); }

    public T getValue(Identifier id) { return byId.get(id); }

    @Override
    public Iterator<T> iterator() { return byId.values().iterator(); }

    /** The tag's entries, merged from every data/NS/tags/REGISTRY/PATH.json on the classpath. */
    @SuppressWarnings("unchecked")
    public Optional<List<Holder<T>>> get(TagKey<T> tag) {
        // Tags are read from the classpath on first request and then cached for the whole process;
        // Minecraft binds tags from the loaded data packs at each reload.
        return Optional.ofNullable((List<Holder<T>>) TAGS.computeIfAbsent(tag, t -> readTag(tag)));
    }

    private List<Holder<T>> readTag(TagKey<T> tag) {
        String path = "data/" + tag.location().namespace() + "/tags/" + key.location().path() + "/" + tag.location().path() + ".json";
        List<Holder<T>> entries = null;
        try {
            for (URL url : Collections.list(Thread.currentThread().getContextClassLoader().getResources(path))) {
                JsonObject json;
                try (Reader reader = new InputStreamReader(url.openStream())) {
                    json = JsonParser.parseReader(reader).getAsJsonObject();
                }
                if (entries == null || json.has("replace") && json.get("replace").getAsBoolean()) entries = new ArrayList<>();
                for (JsonElement value : json.getAsJsonArray("values")) {
                    T entry = byId.get(Identifier.parse(value.getAsString()));
                    // Ids with no entry here, tag references starting with # included, are skipped
                    // without notice; Minecraft expands nested tags and fails loading when a
                    // required entry is missing.
                    if (entry != null) entries.add(new Holder<>(entry));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return entries;
    }
}
