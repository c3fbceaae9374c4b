// Stand-in for Minecraft's AvatarRenderer: extracts a player's render state, submits the model, its layers and the arm.
package net.minecraft.client.renderer.entity.player;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.player.PlayerModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Avatar;

public class AvatarRenderer extends LivingEntityRenderer<Avatar, AvatarRenderState, PlayerModel> {
    public static final Identifier SKIN = Identifier.withDefaultNamespace("textures/entity/player/wide/steve.png");
    private static final int LIGHT = 15728880;

    public AvatarRenderer(EntityRendererProvider.Context context, boolean slim) {
        super(context, new PlayerModel(context.bakeLayer(slim ? ModelLayers.PLAYER_SLIM : ModelLayers.PLAYER), slim), 0.5f);
    }

    /**
     * The entity and partialTicks are ignored and every outer skin layer is shown; Minecraft sets
     * each flag from the avatar's chosen skin parts and fills much more of the state.
     */
    public void extractRenderState(Avatar entity, AvatarRenderState state, float partialTicks) {
        state.showHat = state.showJacket = state.showLeftPants = state.showRightPants = true;
        state.showLeftSleeve = state.showRightSleeve = state.showCape = true;
    }

    @Override
    public void render(Avatar entity, SubmitNodeCollector collector) {
        AvatarRenderState state = new AvatarRenderState();
        extractRenderState(entity, state, 0);
        PoseStack poseStack = new PoseStack();
        collector.submitModel(model, state, poseStack, RenderTypes.entityTranslucent(SKIN), LIGHT, OverlayTexture.NO_OVERLAY, -1, null, 0, null);
        for (RenderLayer<AvatarRenderState, PlayerModel> layer : layers) layer.submit(poseStack, collector, LIGHT, state, 0, 0);
    }

    public void renderRightHand(PoseStack poseStack, SubmitNodeCollector collector, int light, Identifier skin, boolean hasSleeve) {
        renderHand(poseStack, collector, light, skin, model.rightArm, hasSleeve);
    }

    public void renderHand(PoseStack poseStack, SubmitNodeCollector collector, int light, Identifier skin, ModelPart arm, boolean hasSleeve) {
        model.leftSleeve.visible = model.rightSleeve.visible = hasSleeve;
        collector.submitModelPart(arm, poseStack, RenderTypes.entityTranslucent(skin), light, 0, null);
    }
}
