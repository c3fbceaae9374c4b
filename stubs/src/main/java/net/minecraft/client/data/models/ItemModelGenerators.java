// Stand-in for Minecraft's ItemModelGenerators: item models (one flat texture layer) and item definitions.
package net.minecraft.client.data.models;

import com.google.gson.JsonObject;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.minecraft.client.data.models.model.ModelTemplate;
import net.minecraft.client.data.models.model.ModelTemplates;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.equipment.EquipmentAssets;

public class ItemModelGenerators {
    private final FabricPackOutput output;
    private final Map<String, JsonObject> files = new LinkedHashMap<>();

    public ItemModelGenerators(FabricPackOutput output) {
        this.output = output;
    }

    public void generateFlatItem(Item item, ModelTemplate template) {
        Identifier id = BuiltInRegistries.ITEM.getKey(item);
        itemDefinition(id, plain(model(id, "", template)));
    }

    public void generateFishingRod(Item item) {
        Identifier id = BuiltInRegistries.ITEM.getKey(item);
        JsonObject definition = new JsonObject();
        definition.addProperty("type", "minecraft:condition");
        definition.addProperty("property", "minecraft:fishing_rod/cast");
        definition.add("on_true", plain(model(id, "_cast", ModelTemplates.FLAT_HANDHELD_ITEM)));
        definition.add("on_false", plain(model(id, "", ModelTemplates.FLAT_HANDHELD_ITEM)));
        itemDefinition(id, definition);
    }

    public void generateTrimmableItem(Item item, ResourceKey<EquipmentAssets.EquipmentAsset> asset, Identifier trim, boolean dyeable) {
        // Asset, trim and dyeable are ignored, giving a plain flat item; Minecraft adds per-trim
        // model variants and a dye tint.
        generateFlatItem(item, ModelTemplates.FLAT_ITEM);
    }

    private String model(Identifier item, String suffix, ModelTemplate template) {
        String name = item.namespace() + ":item/" + item.path() + suffix;
        JsonObject model = new JsonObject(), textures = new JsonObject();
        model.addProperty("parent", template.parent().toString());
        textures.addProperty("layer0", name);
        model.add("textures", textures);
        files.put("assets/" + item.namespace() + "/models/item/" + item.path() + suffix + ".json", model);
        return name;
    }

    private static JsonObject plain(String model) {
        JsonObject json = new JsonObject();
        json.addProperty("type", "minecraft:model");
        json.addProperty("model", model);
        return json;
    }

    private void itemDefinition(Identifier item, JsonObject model) {
        JsonObject json = new JsonObject();
        json.add("model", model);
        files.put("assets/" + item.namespace() + "/items/" + item.path() + ".json", json);
    }

    public void flush() throws IOException {
        for (Map.Entry<String, JsonObject> file : files.entrySet()) output.write(file.getKey(), file.getValue());
    }
}
