// Stand-in for Minecraft's Level: its entities, sounds and lookups.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import standin.Out;

public abstract class Level {
    protected final List<Entity> entities = new ArrayList<>();

    public abstract MinecraftServer getServer();

    public boolean isClientSide() { return false; }

    public HolderLookup.Provider registryAccess() { return HolderLookup.Provider.ACCESS; }

    public DamageSources damageSources() { return new DamageSources(); }

    public List<Entity> getAllEntities() { return List.copyOf(entities); }

    public Player getPlayerByUUID(UUID uuid) {
        for (Entity entity : entities) if (entity instanceof Player player && player.getUUID().equals(uuid)) return player;
        return null;
    }

    public boolean addFreshEntity(Entity entity) {
        // Always adds and returns true; Minecraft's server level refuses an entity whose UUID is
        // already present.
        entities.add(entity);
        Out.print("spawned " + entity + " at " + entity.position());
        return true;
    }

    public void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        // Prints instead of sending the sound to nearby players.
        Out.print("sound " + sound.location() + " at " + pos.x() + " " + pos.y() + " " + pos.z());
        Out.checkSound(sound.location());
    }
}
