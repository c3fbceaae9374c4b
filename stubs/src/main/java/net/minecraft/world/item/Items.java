// Stand-in for Minecraft's Items: a few vanilla items.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class Items {
    /**
     * Each is a plain Item with no components; Minecraft's FIREWORK_ROCKET is a
     * FireworkRocketItem.
     */
    public static final Item AIR = register("air");
    public static final Item STICK = register("stick");
    public static final Item DIAMOND = register("diamond");
    public static final Item FIREWORK_ROCKET = register("firework_rocket");

    private static Item register(String name) {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.withDefaultNamespace(name));
        return Registry.register(BuiltInRegistries.ITEM, key, new Item(new Item.Properties().setId(key)));
    }
}
