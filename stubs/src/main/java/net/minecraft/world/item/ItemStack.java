// Stand-in for Minecraft's ItemStack: an item, a count and components set over the item's defaults.
package net.minecraft.world.item;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    public static final Codec<ItemStack> OPTIONAL_CODEC = Codec.of(ItemStack::save, ItemStack::load);
    private final Item item;
    /**
     * Fixed once built; Minecraft's ItemStack changes its count through setCount, grow and shrink.
     */
    private final int count;
    private final Map<DataComponentType<?>, Object> patch = new LinkedHashMap<>();

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean isEmpty() { return item == null || item == Items.AIR || count <= 0; }

    public Item getItem() { return isEmpty() ? Items.AIR : item; }

    public int getCount() { return isEmpty() ? 0 : count; }

    public boolean is(Item other) { return getItem() == other; }

    public boolean is(TagKey<Item> tag) {
        return BuiltInRegistries.ITEM.get(tag).map(items -> items.contains(new Holder<>(getItem()))).orElse(false);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<T> type) {
        return (T) (patch.containsKey(type) ? patch.get(type) : getItem().components().get(type));
    }

    public <T> void set(DataComponentType<T> type, T value) {
        if (this != EMPTY) patch.put(type, value);
    }

    /** Same item and same components set on the stack. */
    public boolean sameItemSameComponents(ItemStack other) {
        return getItem() == other.getItem() && patch.equals(other.patch);
    }

    @Override
    public String toString() {
        // Prints the item, a count above one and all components; Minecraft's prints just the count
        // and the item.
        if (isEmpty()) return "empty";
        Map<DataComponentType<?>, Object> all = new LinkedHashMap<>(item.components());
        all.putAll(patch);
        return item + (count > 1 ? " x" + count : "") + " " + all;
    }

    @SuppressWarnings("unchecked")
    private static JsonElement save(ItemStack stack) {
        JsonObject json = new JsonObject();
        if (stack.isEmpty()) return json;
        json.addProperty("id", stack.item.toString());
        json.addProperty("count", stack.count);
        JsonObject components = new JsonObject();
        stack.patch.forEach((type, value) -> {
            if (type.codec() != null) components.add(type.toString(), ((Codec<Object>) type.codec()).encode(value));
        });
        json.add("components", components);
        return json;
    }

    @SuppressWarnings("unchecked")
    private static DataResult<ItemStack> load(JsonElement element) {
        JsonObject json = element.getAsJsonObject();
        if (!json.has("id")) return DataResult.success(EMPTY);
        Item item = BuiltInRegistries.ITEM.getValue(Identifier.parse(json.get("id").getAsString()));
        if (item == null) return DataResult.error(() -> "Unknown item " + json.get("id"));
        // Requires count; Minecraft's codec reads a missing count as 1.
        ItemStack stack = new ItemStack(item, json.get("count").getAsInt());
        for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject("components").entrySet()) {
            DataComponentType<Object> type = (DataComponentType<Object>) BuiltInRegistries.DATA_COMPONENT_TYPE.getValue(Identifier.parse(entry.getKey()));
            stack.set(type, type.codec().decode(entry.getValue()).getOrThrow());
        }
        return DataResult.success(stack);
    }
}
