// Stand-in for Blaze3D's PoseStack: a stack of scales.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;

public class PoseStack {
    private final ArrayDeque<Float> scales = new ArrayDeque<>();
    private float scale = 1;

    public void pushPose() { scales.push(scale); }

    public void popPose() { scale = scales.pop(); }

    /**
     * Only x is kept; Blaze3D scales the pose matrix on all three axes.
     */
    public void scale(float x, float y, float z) { scale *= x; }

    public float scale() { return scale; }
}
