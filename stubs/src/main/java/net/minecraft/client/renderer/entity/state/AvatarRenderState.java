// Stand-in for Minecraft's AvatarRenderState: which outer skin layers are shown.
package net.minecraft.client.renderer.entity.state;

public class AvatarRenderState extends EntityRenderState {
    public boolean showHat;
    public boolean showJacket;
    public boolean showLeftPants;
    public boolean showRightPants;
    public boolean showLeftSleeve;
    public boolean showRightSleeve;
    public boolean showCape;
}
