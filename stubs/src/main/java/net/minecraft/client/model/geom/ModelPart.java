// Stand-in for Minecraft's ModelPart: a named part with a pose and children.
package net.minecraft.client.model.geom;

import java.util.HashMap;
import java.util.Map;

public class ModelPart {
    private final String name;
    private final Map<String, ModelPart> children = new HashMap<>();
    public float x, y, z, xRot, yRot, zRot;
    public float xScale = 1, yScale = 1, zScale = 1;
    public boolean visible = true;

    public ModelPart(String name) {
        this.name = name;
    }

    public ModelPart getChild(String child) { return children.computeIfAbsent(child, ModelPart::new); }

    @Override
    public String toString() { return name; }
}
