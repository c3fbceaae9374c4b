/*
 * Draws the yoyo hook entity through GeckoLib with the same YoyoModel the held yoyo item uses, so
 * the thrown and held yoyo share geometry, texture and animation. R must be both a vanilla entity
 * render state and a GeckoLib render state.
 */
package com.zenmeria.client.renderers;

import com.geckolib.renderer.GeoEntityRenderer;
import com.geckolib.renderer.base.GeoRenderState;
import com.zenmeria.client.models.items.YoyoModel;
import com.zenmeria.main.entities.YoyoHookEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.world.entity.EntityType;

public class YoyoEntityRenderer<R extends EntityRenderState & GeoRenderState> extends GeoEntityRenderer<YoyoHookEntity, R> {
    public YoyoEntityRenderer(EntityRendererProvider.Context context, EntityType<? extends YoyoHookEntity> entityType) {
        // Each renderer builds its own model instance.
        super(context, new YoyoModel());
    }
}
