/*
 * Render layer that draws an earring texture over the player model. It draws only when the avatar
 * being drawn wears a LadybugMiraculousItem in its head slot. The avatar is found through the
 * LadybugRenderState side of the render state, and the drawing reuses the parent model and its
 * current pose.
 */
package com.zenmeria.client.features;

import com.zenmeria.MiraculousMod;
import com.zenmeria.client.state.LadybugRenderState;
import com.zenmeria.main.items.LadybugMiraculousItem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.player.PlayerModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Avatar;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

public class MiraculousOverlayLayer extends RenderLayer<AvatarRenderState, PlayerModel> {

    private static final Identifier OVERLAY_TEXTURE =
            Identifier.fromNamespaceAndPath(MiraculousMod.MOD_ID,
                    "textures/entity/ladybug_earings_overlay.png");

    public MiraculousOverlayLayer(
            RenderLayerParent<AvatarRenderState, PlayerModel> parent
    ) {
        super(parent);
    }

    @Override
    public void submit(
            PoseStack poseStack,
            SubmitNodeCollector submit,
            int packedLight,
            AvatarRenderState state,
            float limbSwing,
            float limbSwingFactor
    ) {
        // Precondition: the render state must also implement LadybugRenderState. A plain cast
        // throws ClassCastException when it does not.
        LadybugRenderState ext = (LadybugRenderState) state;

        Avatar entity = ext.miraculous$getEntity();
        if (entity == null) return;

        ItemStack head = entity.getItemBySlot(EquipmentSlot.HEAD);
        // An empty head slot holds air, so it fails this check like any other item.
        if (!(head.getItem() instanceof LadybugMiraculousItem)) return;

        PlayerModel model = getParentModel();

        // Uses the parent model with the same pose, so the overlay follows the player's animation.
        // 0xFFFFFFFF is opaque white, which leaves the texture's colours unchanged. The
        // translucent type lets transparent texels show the skin underneath.
        submit.submitModel(
                model,
                state,
                poseStack,
                RenderTypes.entityTranslucent(OVERLAY_TEXTURE),
                packedLight,
                OverlayTexture.NO_OVERLAY,
                0xFFFFFFFF,
                null,
                0,
                null
        );
    }
}
