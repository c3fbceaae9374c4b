// Stand-in for Minecraft's ModelLayers.
package net.minecraft.client.model.geom;

import net.minecraft.resources.Identifier;

/**
 * Plain identifiers here; Minecraft's layers are ModelLayerLocation values, an identifier plus a
 * layer name.
 */
public class ModelLayers {
    public static final Identifier PLAYER = Identifier.withDefaultNamespace("player");
    public static final Identifier PLAYER_SLIM = Identifier.withDefaultNamespace("player_slim");
}
