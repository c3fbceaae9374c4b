/*
 * Points GeckoLib at the yoyo's geometry, texture and animation, each an identifier in the mod's
 * namespace built by MiraculousMod.id. The model and the animation share the path
 * "item/ladybug_yoyo", and the texture is a png under textures/item. Both the thrown hook renderer
 * and the held item renderer build this model.
 */
package com.zenmeria.client.models.items;

import com.geckolib.animatable.GeoAnimatable;
import com.geckolib.model.GeoModel;
import com.geckolib.renderer.base.GeoRenderState;
import com.zenmeria.MiraculousMod;

import net.minecraft.resources.Identifier;

import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;

public class YoyoModel extends GeoModel{

    @Override
    public @Nullable Identifier getModelResource(@NonNull GeoRenderState renderState) {
        // The return value is the same for every render state, so all yoyos look alike.
        return MiraculousMod.id("item/ladybug_yoyo");
    }

    @Override
    public @NonNull Identifier getTextureResource(@NonNull GeoRenderState renderState) {
        return MiraculousMod.id("textures/item/ladybug_yoyo.png");
    }

    @Override
    public @NonNull Identifier getAnimationResource(GeoAnimatable geoAnimatable) {
        return MiraculousMod.id("item/ladybug_yoyo");
    }
}
