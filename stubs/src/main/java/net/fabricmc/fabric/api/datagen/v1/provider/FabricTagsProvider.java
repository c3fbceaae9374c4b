// Stand-in for Fabric API's FabricTagsProvider: writes data/NS/tags/REGISTRY/PATH.json for each tag built.
package net.fabricmc.fabric.api.datagen.v1.provider;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.DataProvider;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public abstract class FabricTagsProvider<T> implements DataProvider {
    private final FabricPackOutput output;
    private final ResourceKey<? extends Registry<T>> registry;
    private final Map<TagKey<T>, TagBuilder> builders = new LinkedHashMap<>();

    protected FabricTagsProvider(FabricPackOutput output, ResourceKey<? extends Registry<T>> registry, CompletableFuture<HolderLookup.Provider> registries) {
        this.output = output;
        this.registry = registry;
    }

    protected abstract void addTags(HolderLookup.Provider registries);

    protected TagBuilder valueLookupBuilder(TagKey<T> tag) { return builders.computeIfAbsent(tag, t -> new TagBuilder()); }

    @Override
    public void run() throws IOException {
        // The supplied registries future is ignored; tags are built against a fixed lookup rather
        // than the loaded registries Fabric passes.
        addTags(HolderLookup.Provider.ACCESS);
        for (Map.Entry<TagKey<T>, TagBuilder> entry : builders.entrySet()) {
            JsonObject json = new JsonObject();
            json.addProperty("replace", entry.getValue().replace);
            json.add("values", entry.getValue().values);
            output.write("data/" + entry.getKey().location().namespace() + "/tags/" + registry.location().path() + "/" + entry.getKey().location().path() + ".json", json);
        }
    }

    @Override
    public String getName() { return "Tags for " + registry.location(); }

    public class TagBuilder {
        private final JsonArray values = new JsonArray();
        private boolean replace;

        public TagBuilder add(T value) {
            // Each value is written as its registry id; Fabric's builder also accepts tags and
            // optional entries, which this one lacks.
            values.add(BuiltInRegistries.lookup(registry).getKey(value).toString());
            return this;
        }

        public TagBuilder setReplace(boolean replace) {
            this.replace = replace;
            return this;
        }
    }

    public abstract static class ItemTagsProvider extends FabricTagsProvider<Item> {
        public ItemTagsProvider(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
            super(output, Registries.ITEM, registries);
        }
    }

    public abstract static class BlockTagsProvider extends FabricTagsProvider<Block> {
        public BlockTagsProvider(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
            super(output, Registries.BLOCK, registries);
        }
    }
}
