// Stand-in for Minecraft's HolderLookup: looks registries and tags up in the built-in registries.
package net.minecraft.core;

import java.util.List;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public interface HolderLookup {
    interface Provider {
        Provider ACCESS = new Provider() { };

        default <T> Registry<T> lookupOrThrow(ResourceKey<? extends Registry<T>> key) {
            return BuiltInRegistries.lookup(key);
        }

        default <T> List<Holder<T>> getOrThrow(TagKey<T> tag) {
            return lookupOrThrow(tag.registry()).get(tag).orElse(List.of());
        }
    }
}
