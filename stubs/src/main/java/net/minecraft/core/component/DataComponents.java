// Stand-in for Minecraft's DataComponents: the vanilla component kinds used here.
package net.minecraft.core.component;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.component.BlocksAttacks;
import net.minecraft.world.item.component.DeathProtection;
import net.minecraft.world.item.component.Fireworks;
import net.minecraft.world.item.equipment.Equippable;

public class DataComponents {
    public static final DataComponentType<Integer> MAX_STACK_SIZE = register("max_stack_size");
    public static final DataComponentType<Integer> MAX_DAMAGE = register("max_damage");
    public static final DataComponentType<Rarity> RARITY = register("rarity");
    public static final DataComponentType<Equippable> EQUIPPABLE = register("equippable");
    public static final DataComponentType<BlocksAttacks> BLOCKS_ATTACKS = register("blocks_attacks");
    public static final DataComponentType<SoundEvent> BREAK_SOUND = register("break_sound");
    public static final DataComponentType<DeathProtection> DEATH_PROTECTION = register("death_protection");
    public static final DataComponentType<Fireworks> FIREWORKS = register("fireworks");

    /**
     * Every kind here is built without a codec, so codec() gives null; Minecraft builds each of
     * these with a persistent codec and a network codec.
     */
    private static <T> DataComponentType<T> register(String name) {
        return Registry.register(BuiltInRegistries.DATA_COMPONENT_TYPE, Identifier.withDefaultNamespace(name), DataComponentType.<T>builder().build());
    }
}
