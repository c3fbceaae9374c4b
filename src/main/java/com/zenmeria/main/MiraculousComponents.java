/*
 * Registers one persistent boolean item data component, miraculous:is_open, which is saved with
 * Codec.BOOL.
 */
package com.zenmeria.main;

import com.mojang.serialization.Codec;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public class MiraculousComponents {
    public static void init() {
    }

    /**
     * Registration happens in this class's static initializer, so calling the empty init() is what
     * triggers it by loading the class.
     */
    public static final DataComponentType<Boolean> IS_OPEN = Registry.register(
            BuiltInRegistries.DATA_COMPONENT_TYPE,
            Identifier.fromNamespaceAndPath("miraculous", "is_open"),
            DataComponentType.<Boolean>builder().persistent(Codec.BOOL).build()
    );
}
