// Stand-in for Minecraft's FireworkRocketEntity: holds its firework stack and rises slowly.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class FireworkRocketEntity extends Entity {
    private final ItemStack item;

    public FireworkRocketEntity(Level level, double x, double y, double z, ItemStack item) {
        super(EntityType.FIREWORK_ROCKET, level);
        this.item = item;
        setPos(x, y, z);
        // Rises at a fixed slow pace with no gravity; Minecraft's rocket speeds up and explodes
        // after its flight time.
        setNoGravity(true);
        setDeltaMovement(0, 0.05, 0);
    }

    public ItemStack getItem() { return item; }
}
