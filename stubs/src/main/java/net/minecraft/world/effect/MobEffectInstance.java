// Stand-in for Minecraft's MobEffectInstance: an effect, its remaining ticks and amplifier.
package net.minecraft.world.effect;

import net.minecraft.resources.Identifier;

public class MobEffectInstance {
    private final Identifier effect;
    private final int amplifier;
    private int duration;

    public MobEffectInstance(Identifier effect, int duration, int amplifier) {
        this(effect, duration, amplifier, false, true);
    }

    public MobEffectInstance(Identifier effect, int duration, int amplifier, boolean ambient, boolean visible) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public Identifier getEffect() { return effect; }

    public int getAmplifier() { return amplifier; }

    public int getDuration() { return duration; }

    /** Counts one tick down; false once it has run out. */
    public boolean tick() { return --duration > 0; }

    @Override
    public String toString() { return effect + " amplifier " + amplifier + " for " + duration; }
}
