// Stand-in for Minecraft's BlockModelGenerators (no blocks here).
package net.minecraft.client.data.models;

public class BlockModelGenerators {
}
