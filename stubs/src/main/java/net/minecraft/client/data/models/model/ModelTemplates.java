// Stand-in for Minecraft's ModelTemplates.
package net.minecraft.client.data.models.model;

import net.minecraft.resources.Identifier;

/**
 * Templates here hold only a parent; Minecraft's also name the texture slots they require, such as
 * layer0 for flat items.
 */
public class ModelTemplates {
    public static final ModelTemplate FLAT_ITEM = new ModelTemplate(Identifier.withDefaultNamespace("item/generated"));
    public static final ModelTemplate FLAT_HANDHELD_ITEM = new ModelTemplate(Identifier.withDefaultNamespace("item/handheld"));
}
