// Stand-in for Minecraft's ItemUseAnimation.
package net.minecraft.world.item;

public enum ItemUseAnimation { NONE, BLOCK }
