/*
 * Declares two simple particle types and registers them as red_glow_particle and
 * red_star_glow_particle in the miraculous namespace.
 */
package com.zenmeria.main;

import net.fabricmc.fabric.api.particle.v1.FabricParticleTypes;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public class MiraculousParticles {
    /**
     * Unlike the other registration classes, these particle types are registered here in init()
     * rather than in field initializers. Because calling init() first loads the class, both fields
     * are already set when these calls run.
     */
    public static void init() {
        Registry.register(BuiltInRegistries.PARTICLE_TYPE, Identifier.fromNamespaceAndPath("miraculous", "red_glow_particle"), RED_GLOW_PARTICLE);
        Registry.register(BuiltInRegistries.PARTICLE_TYPE, Identifier.fromNamespaceAndPath("miraculous", "red_star_glow_particle"), RED_STAR_GLOW_PARTICLE);
    }

    public static final SimpleParticleType RED_GLOW_PARTICLE = FabricParticleTypes.simple();
    public static final SimpleParticleType RED_STAR_GLOW_PARTICLE = FabricParticleTypes.simple();
}
