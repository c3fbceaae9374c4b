// Stand-in for the game's screen and sound engine: prints what happens and reports resources missing from the classpath.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import net.minecraft.resources.Identifier;

public final class Out {
    public static PrintStream out = System.out;

    public static void print(String line) { out.println(line); }

    /** True when the resource is on the classpath; else reports it. */
    public static boolean check(String path) {
        if (Thread.currentThread().getContextClassLoader().getResource(path) != null) return true;
        print("missing " + path);
        return false;
    }

    public static String read(String path) {
        try (InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(path)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A texture of a mod (the game's own are in the game). */
    public static void checkTexture(Identifier texture) {
        if (!texture.namespace().equals("minecraft")) check("assets/" + texture.namespace() + "/" + texture.path());
    }

    /** A mod's sound event must be in its sounds.json, and each of its files on the classpath. */
    public static void checkSound(Identifier sound) {
        String index = "assets/" + sound.namespace() + "/sounds.json";
        if (sound.namespace().equals("minecraft") || !check(index)) return;
        JsonObject event = JsonParser.parseString(read(index)).getAsJsonObject().getAsJsonObject(sound.path());
        if (event == null) {
            print("missing sound event " + sound + " in " + index);
            return;
        }
        for (JsonElement entry : event.getAsJsonArray("sounds")) {
            Identifier file = Identifier.parse(entry.isJsonObject() ? entry.getAsJsonObject().get("name").getAsString() : entry.getAsString());
            check("assets/" + file.namespace() + "/sounds/" + file.path() + ".ogg");
        }
    }
}
