// Stand-in for Minecraft's BlocksAttacks component.
package net.minecraft.world.item.component;

import java.util.List;
import java.util.Optional;
import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageType;

public record BlocksAttacks(float blockDelaySeconds, float disableCooldownScale, List<DamageReduction> damageReductions,
                            ItemDamageFunction itemDamage, Optional<List<Holder<DamageType>>> bypassedBy,
                            Optional<SoundEvent> blockSound, Optional<SoundEvent> disableSound) {
    public record DamageReduction(float horizontalBlockingAngle, Optional<List<Holder<DamageType>>> type, float base, float factor) {
    }

    public record ItemDamageFunction(float threshold, float base, float factor) {
    }
}
