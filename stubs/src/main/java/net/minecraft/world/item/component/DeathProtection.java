// Stand-in for Minecraft's DeathProtection component.
package net.minecraft.world.item.component;

public record DeathProtection(String name) {
    public static final DeathProtection TOTEM_OF_UNDYING = new DeathProtection("totem_of_undying");
}
