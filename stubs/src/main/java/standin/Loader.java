// Stand-in for Fabric Loader: reads every fabric.mod.json on the class path and creates entrypoints.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Loader {
    static List<JsonObject> mods() {
        List<JsonObject> r = new ArrayList<>();
        try {
            for (URL u : Collections.list(ClassLoader.getSystemResources("fabric.mod.json")))
                try (Reader in = new InputStreamReader(u.openStream(), StandardCharsets.UTF_8)) {
                    r.add(JsonParser.parseReader(in).getAsJsonObject());
                }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return r;
    }

    static String name(JsonElement e, String field) {
        return e.isJsonObject() ? e.getAsJsonObject().get(field).getAsString() : e.getAsString();
    }

    public static <T> List<T> entrypoints(String key, Class<T> type) {
        List<T> r = new ArrayList<>();
        for (JsonObject m : mods()) r.addAll(entrypoints(m, key, type));
        return r;
    }

    static <T> List<T> entrypoints(JsonObject m, String key, Class<T> type) {
        List<T> r = new ArrayList<>();
        JsonObject ep = m.getAsJsonObject("entrypoints");
        if (ep == null || !ep.has(key)) return r;
        for (JsonElement e : ep.getAsJsonArray(key)) {
            String n = name(e, "value");
            try {
                // Only a no-argument constructor is used here, and any adapter field is ignored,
                // whereas Fabric Loader also accepts Class::member references and custom language
                // adapters, and reports failures as its own EntrypointException.
                r.add(type.cast(Class.forName(n, true, ClassLoader.getSystemClassLoader())
                        .getDeclaredConstructor().newInstance()));
            } catch (ReflectiveOperationException x) {
                throw new IllegalStateException("entrypoint " + n, x);
            }
        }
        return r;
    }
}
