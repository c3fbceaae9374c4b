// Stand-in for Fabric API's ParticleProviderRegistry: particle providers by type.
package net.fabricmc.fabric.api.client.particle.v1;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.SimpleParticleType;

public final class ParticleProviderRegistry {
    private static final ParticleProviderRegistry INSTANCE = new ParticleProviderRegistry();
    private final Map<SimpleParticleType, Object> providers = new HashMap<>();

    public static ParticleProviderRegistry getInstance() { return INSTANCE; }

    public void register(SimpleParticleType type, Function<SpriteSet, ?> factory) {
        // Factory runs now with an empty sprite set; Fabric runs it once sprites load.
        providers.put(type, factory.apply(new SpriteSet() { }));
    }

    public boolean has(SimpleParticleType type) { return providers.containsKey(type); }
}
