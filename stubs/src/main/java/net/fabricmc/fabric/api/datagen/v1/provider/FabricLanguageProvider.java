// Stand-in for Fabric API's FabricLanguageProvider: writes assets/MODID/lang/CODE.json, refusing a repeated key.
package net.fabricmc.fabric.api.datagen.v1.provider;

import com.google.gson.JsonObject;
import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CompletableFuture;
import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataProvider;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.Item;

public abstract class FabricLanguageProvider implements DataProvider {
    private final FabricPackOutput output;
    private final String languageCode;

    protected FabricLanguageProvider(FabricPackOutput output, String languageCode, CompletableFuture<HolderLookup.Provider> registryLookup) {
        this.output = output;
        this.languageCode = languageCode;
    }

    public abstract void generateTranslations(HolderLookup.Provider registryLookup, TranslationBuilder translationBuilder);

    @Override
    public void run() throws IOException {
        Map<String, String> entries = new TreeMap<>();
        // Translations get a fixed lookup here rather than the result of the supplied registries
        // future, as Fabric passes.
        generateTranslations(HolderLookup.Provider.ACCESS, (key, value) -> {
            if (entries.putIfAbsent(key, value) != null) throw new IllegalStateException("Existing translation key found - " + key);
        });
        JsonObject json = new JsonObject();
        entries.forEach(json::addProperty);
        output.write("assets/" + output.getModId() + "/lang/" + languageCode + ".json", json);
    }

    @Override
    public String getName() { return "Language (" + languageCode + ")"; }

    public interface TranslationBuilder {
        void add(String key, String value);

        default void add(Item item, String value) { add(item.getDescriptionId(), value); }

        default void add(SoundEvent sound, String value) {
            add("sound." + sound.location().namespace() + "." + sound.location().path(), value);
        }
    }
}
