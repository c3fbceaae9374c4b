/*
 * Render layer that draws a suit texture over the player model whenever the render state's ladybug
 * flag is set. It checks only that flag and never looks at the entity or its equipment. Drawing
 * reuses the parent model and its current pose.
 */
package com.zenmeria.client.features;

import com.zenmeria.MiraculousMod;
import com.zenmeria.client.state.LadybugRenderState;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.player.PlayerModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.Identifier;

public class SkinOverlayLayer extends RenderLayer<AvatarRenderState, PlayerModel> {

    private static final Identifier OVERLAY_TEXTURE =
            Identifier.fromNamespaceAndPath(
                    MiraculousMod.MOD_ID,
                    "textures/entity/ladybug_suit_overlay.png"
            );

    public SkinOverlayLayer(
            RenderLayerParent<AvatarRenderState, PlayerModel> parent
    ) {
        super(parent);
    }

    @Override
    public void submit(
            PoseStack poseStack,
            SubmitNodeCollector submitNodeCollector,
            int packedLight,
            AvatarRenderState state,
            float limbSwing,
            float limbSwingAmount
    ) {
        // The pattern check quietly skips any render state without the LadybugRenderState
        // extension, so such a state cannot cause a cast error here.
        if (!(state instanceof LadybugRenderState ext)) {
            return;
        }

        // Whatever fills the render state sets this flag. This layer only reads it, so the suit
        // shows exactly when the flag is true.
        if (!ext.miraculous$isLadybug()) {
            return;
        }

        RenderType renderType =
                RenderTypes.entityTranslucent(OVERLAY_TEXTURE);

        // Draws with the parent model and its current pose, so the suit follows the player's
        // animation. The 0xFFFFFFFF tint keeps the texture colours, and the translucent type lets
        // transparent parts of the texture show the skin.
        submitNodeCollector.submitModel(
                this.getParentModel(),
                state,
                poseStack,
                renderType,
                packedLight,
                OverlayTexture.NO_OVERLAY,
                0xFFFFFFFF,
                null,
                0,
                null
        );
    }
}
