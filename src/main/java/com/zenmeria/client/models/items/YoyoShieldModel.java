/*
 * Gives GeckoLib the shield form of the yoyo item: geometry and animation both at
 * "item/ladybug_yoyo_shield", and a texture under textures/item. The texture file is named
 * ladybug_shield.png and not after the model path, so renaming either one means changing each
 * string by hand.
 */
package com.zenmeria.client.models.items;

import com.geckolib.model.GeoModel;
import com.geckolib.renderer.base.GeoRenderState;
import com.zenmeria.MiraculousMod;
import com.zenmeria.main.items.YoyoShieldItem;

import net.minecraft.resources.Identifier;

import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;

public class YoyoShieldModel extends GeoModel<YoyoShieldItem> {

    @Override
    public @Nullable Identifier getModelResource(@NonNull GeoRenderState renderState) {
        return MiraculousMod.id("item/ladybug_yoyo_shield");
    }

    @Override
    public @NonNull Identifier getTextureResource(@NonNull GeoRenderState renderState) {
        return MiraculousMod.id("textures/item/ladybug_shield.png");
    }

    @Override
    public @NonNull Identifier getAnimationResource(YoyoShieldItem yoyoShieldItem) {
        // The item passed in is not read, so every shield item plays from the same animation file.
        return MiraculousMod.id("item/ladybug_yoyo_shield");
    }
}
