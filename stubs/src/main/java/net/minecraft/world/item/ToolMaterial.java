// Stand-in for Minecraft's ToolMaterial.
package net.minecraft.world.item;

public record ToolMaterial(int durability) {
    public static final ToolMaterial DIAMOND = new ToolMaterial(1561);
}
