/*
 * Carries the Ladybug transformed flag through player save data under the key ladybug_transformed.
 * It is written after the rest of the player's data on save and read back the same way on load.
 * The lucky-charm flag is not saved here.
 */
package com.zenmeria.mixin;

import com.zenmeria.main.MiraculousDataAttachments;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Player.class)
public class PlayerLadybugPersistenceMixin {

    @Inject(method = "addAdditionalSaveData", at = @At("TAIL"))
    private void miraculous$saveLadybugState(ValueOutput output, CallbackInfo ci) {
        Player self = (Player) (Object) this;

        Boolean transformed = self.getAttached(MiraculousDataAttachments.LADYBUG_TRANSFORMED);

        // An unset attachment is written as false, so every save holds the key.
        output.putBoolean("ladybug_transformed", Boolean.TRUE.equals(transformed));
    }

    @Inject(method = "readAdditionalSaveData", at = @At("TAIL"))
    private void miraculous$loadLadybugState(ValueInput input, CallbackInfo ci) {
        // Saves without the key leave the attachment exactly as it was, rather than forcing it to
        // false.
        if (!input.contains("ladybug_transformed")) {
            return;
        }

        Player self = (Player) (Object) this;

        self.setAttached(
                MiraculousDataAttachments.LADYBUG_TRANSFORMED,
                input.getBooleanOr("ladybug_transformed", false)
        );
    }
}
