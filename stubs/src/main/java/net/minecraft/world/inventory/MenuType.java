// Stand-in for Minecraft's MenuType.
package net.minecraft.world.inventory;

public record MenuType<T>(String name) {
    public static final MenuType<ChestMenu> GENERIC_9x3 = new MenuType<>("minecraft:generic_9x3");

    @Override
    public String toString() { return name; }
}
