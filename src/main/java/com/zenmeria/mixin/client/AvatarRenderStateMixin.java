/*
 * Adds two fields to every avatar render state so that state extraction can record whether the
 * avatar is ladybug-transformed and which avatar produced the state. Layers read both values back
 * through the LadybugRenderState interface.
 */
package com.zenmeria.mixin.client;

import com.zenmeria.client.state.LadybugRenderState;

import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.world.entity.Avatar;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(AvatarRenderState.class)
public class AvatarRenderStateMixin implements LadybugRenderState {

    @Unique
    private boolean ladybug;
    /**
     * This is the avatar most recently extracted into this state. It stays null until a renderer
     * sets it.
     */
    @Unique
    private Avatar entity;

    @Override
    public void miraculous$setEntity(Avatar entity) {
        this.entity = entity;
    }

    @Override
    public Avatar miraculous$getEntity() {
        return this.entity;
    }

    @Override
    public boolean miraculous$isLadybug() {
        return this.ladybug;
    }

    @Override
    public void miraculous$setLadybug(boolean ladybug) {
        this.ladybug = ladybug;
    }
}
