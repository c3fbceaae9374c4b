/*
 * Extends the avatar renderer to draw a ladybug suit. After construction it adds two overlay
 * layers and keeps a slim model alongside the renderer's original model. Each time an avatar's
 * render state is extracted, it reads the LADYBUG_TRANSFORMED attachment, stores the flag and the
 * avatar in the state, and swaps the renderer's model to match. Because the model is a field on a
 * renderer shared by many avatars, that choice stays in place until the next extraction.
 * First-person hand rendering draws the suit texture over the arm, and every arm part that
 * renderHand submits is sent with no overlay texture.
 */
package com.zenmeria.mixin.client;

import com.zenmeria.client.features.MiraculousOverlayLayer;
import com.zenmeria.client.features.SkinOverlayLayer;
import com.zenmeria.client.state.LadybugRenderState;
import com.zenmeria.main.MiraculousDataAttachments;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.player.PlayerModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.player.AvatarRenderer;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Avatar;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(AvatarRenderer.class)
public abstract class AvatarRendererMixin extends LivingEntityRenderer<Avatar, AvatarRenderState, PlayerModel> {

    /**
     * The suit texture drawn over the first-person arm.
     */
    @Unique
    private static final Identifier LADYBUG_TEXTURE =
            Identifier.fromNamespaceAndPath("miraculous", "textures/entity/ladybug_suit_overlay.png");
    /**
     * This model is used while the avatar is transformed. It is created once, in init.
     */
    @Unique
    private PlayerModel miraculous$slimModel;
    /**
     * The model the constructor built, slim or wide. It is restored for avatars that are not
     * transformed.
     */
    @Unique
    private PlayerModel miraculous$defaultModel;

    /**
     * Only passes the arguments on to the superclass. All setup happens in the injected init
     * below.
     */
    protected AvatarRendererMixin(EntityRendererProvider.Context context, PlayerModel model, float shadowRadius) {
        super(context, model, shadowRadius);
    }

    /**
     * Runs after the constructor, so these layers come after the ones it registers. The slim model
     * is baked once per renderer, and the renderer's own model, slim or wide, is kept as default.
     */
    @Inject(method = "<init>", at = @At("TAIL"))
    private void miraculous$init(EntityRendererProvider.Context context, boolean slim, CallbackInfo ci) {
        this.addLayer(new SkinOverlayLayer(this));
        this.addLayer(new MiraculousOverlayLayer(this));
        // The second argument, true, marks this model as slim. It is baked from the PLAYER_SLIM
        // layer whatever the slim flag of this renderer is.
        this.miraculous$slimModel = new PlayerModel(context.bakeLayer(ModelLayers.PLAYER_SLIM), true);
        // At TAIL, this.model still holds the model chosen by the constructor, so capturing it
        // here keeps the renderer's own variant.
        this.miraculous$defaultModel = this.model;
    }

    @Unique
    private static void miraculous$setLadybug(AvatarRenderState state, boolean ladybug) {
        // Only states that carry the LadybugRenderState fields are updated. Any other state is
        // left unchanged.
        if (state instanceof LadybugRenderState ladybugRenderState) {
            ladybugRenderState.miraculous$setLadybug(ladybug);
        }
    }

    @Inject(method = "extractRenderState", at = @At("TAIL"))
    private void miraculous$extractState(Avatar entity, AvatarRenderState state, float partialTicks, CallbackInfo ci) {
        // A missing attachment is null, and Boolean.TRUE.equals(null) is false, so an avatar with
        // no attachment counts as not transformed.
        boolean ladybug = Boolean.TRUE.equals(entity.getAttached(MiraculousDataAttachments.LADYBUG_TRANSFORMED));
        miraculous$setLadybug(state, ladybug);
        ((LadybugRenderState) state).miraculous$setEntity(entity);
        // One renderer serves many avatars, so the model must be reset each time. Otherwise a
        // previous transformed avatar's slim model would carry over.
        if (!ladybug) {
            this.model = this.miraculous$defaultModel;
            return;
        }

        // Transformed players use the slim model with all outer skin layers hidden
        this.model = this.miraculous$slimModel;
        state.showHat = false;
        state.showJacket = false;
        state.showLeftPants = false;
        state.showRightPants = false;
        state.showLeftSleeve = false;
        state.showRightSleeve = false;
        state.showCape = false;
    }

    @Inject(method = "renderHand", at = @At("TAIL"))
    private void miraculous$renderHandOverlay(PoseStack poseStack, SubmitNodeCollector collector, int light,
                                              Identifier skinTexture, ModelPart arm, boolean hasSleeve, CallbackInfo ci) {
        // The transformed check uses the client's own player, not a render state. It returns early
        // when no player exists, such as before joining a world.
        Minecraft minecraft = Minecraft.getInstance();
        Player player = minecraft.player;
        if (player == null) {
            return;
        }

        boolean ladybug = Boolean.TRUE.equals(player.getAttached(MiraculousDataAttachments.LADYBUG_TRANSFORMED));
        if (!ladybug) {
            return;
        }

        // Copy the pose of the rendered arm onto the matching arm of the current model
        boolean isRight = arm == this.getModel().rightArm;
        ModelPart overlayArm = isRight ? this.model.rightArm : this.model.leftArm;
        // The overlay arm takes the full transform and visibility of the arm just drawn, so the
        // suit lines up with it exactly.
        overlayArm.xRot = arm.xRot;
        overlayArm.yRot = arm.yRot;
        overlayArm.zRot = arm.zRot;
        overlayArm.x = arm.x;
        overlayArm.y = arm.y;
        overlayArm.z = arm.z;
        overlayArm.xScale = arm.xScale;
        overlayArm.yScale = arm.yScale;
        overlayArm.zScale = arm.zScale;
        overlayArm.visible = arm.visible;
        this.model.leftSleeve.visible = false;
        this.model.rightSleeve.visible = false;

        // Slightly enlarged so the suit overlay sits on top of the skin
        poseStack.pushPose();
        // The scale applies only between push and pop, which leaves the caller's pose unchanged
        // afterwards. A factor of 1.01 makes the arm 1% larger on every axis.
        poseStack.scale(1.01f, 1.01f, 1.01f);
        // Translucent rendering lets the transparent pixels in the suit texture show the skin arm
        // drawn underneath.
        collector.submitModelPart(overlayArm, poseStack,
                RenderTypes.entityTranslucent(LADYBUG_TEXTURE), light, OverlayTexture.NO_OVERLAY, null);
        poseStack.popPose();
    }

    /**
     * Every submitModelPart call in renderHand is replaced with one that passes NO_OVERLAY instead
     * of the original overlay value. All other arguments pass through unchanged.
     */
    @Redirect(method = "renderHand", at = @At(value = "INVOKE",
            target = "Lnet/minecraft/client/renderer/SubmitNodeCollector;submitModelPart(Lnet/minecraft/client/model/geom/ModelPart;Lcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/renderer/rendertype/RenderType;IILnet/minecraft/client/renderer/texture/TextureAtlasSprite;)V"))
    private void miraculous$renderWithoutOverlay(SubmitNodeCollector collector, ModelPart arm,
                                                 PoseStack poseStack, RenderType renderType,
                                                 int light, int overlay, TextureAtlasSprite sprite) {
        collector.submitModelPart(arm, poseStack, renderType, light, OverlayTexture.NO_OVERLAY, sprite);
    }

}
