// Stand-in for Minecraft's ModelTemplate: a parent model.
package net.minecraft.client.data.models.model;

import net.minecraft.resources.Identifier;

public record ModelTemplate(Identifier parent) {
}
