// Stand-in for Minecraft's PlayerModel: default or slim, with arms and sleeves.
package net.minecraft.client.model.player;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;

public class PlayerModel extends EntityModel<AvatarRenderState> {
    public final boolean slim;
    public final ModelPart leftArm;
    public final ModelPart rightArm;
    public final ModelPart leftSleeve;
    public final ModelPart rightSleeve;

    public PlayerModel(ModelPart root, boolean slim) {
        this.slim = slim;
        // This stub's getChild makes any missing part on demand; Minecraft's throws when a baked
        // model has no child by that name.
        leftArm = root.getChild("left_arm");
        rightArm = root.getChild("right_arm");
        leftSleeve = leftArm.getChild("left_sleeve");
        rightSleeve = rightArm.getChild("right_sleeve");
    }

    @Override
    public String toString() { return slim ? "slim" : "default"; }
}
