// Stand-in for Minecraft's MobEffects: effects are named by id.
package net.minecraft.world.effect;

import net.minecraft.resources.Identifier;

/**
 * Minecraft's constants are Holder<MobEffect> values, not ids.
 */
public class MobEffects {
    public static final Identifier SPEED = Identifier.withDefaultNamespace("speed");
    public static final Identifier STRENGTH = Identifier.withDefaultNamespace("strength");
    public static final Identifier JUMP_BOOST = Identifier.withDefaultNamespace("jump_boost");
    public static final Identifier RESISTANCE = Identifier.withDefaultNamespace("resistance");
    public static final Identifier REGENERATION = Identifier.withDefaultNamespace("regeneration");
    public static final Identifier GLOWING = Identifier.withDefaultNamespace("glowing");
}
