/*
 * Generates a setter for LivingEntityRenderer's model field. @Mutable removes its final modifier,
 * so other code can swap a renderer's model from outside the class.
 */
package com.zenmeria.mixin.client.accessors;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(LivingEntityRenderer.class)
public interface LivingEntityRendererAccessor {
    @Accessor("model")
    @Mutable
    void miraculous$setModel(EntityModel<?> model);
}
