// Stand-in for Minecraft's ServerLevel: ticks its entities, weather, particles and saved data.
package net.minecraft.server.level;

import java.nio.file.Path;
import net.fabricmc.fabric.api.client.particle.v1.ParticleProviderRegistry;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;
import standin.Out;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final WeatherData weather = new WeatherData();
    private final DimensionDataStorage dataStorage;

    public ServerLevel(MinecraftServer server, Path dataFolder) {
        this.server = server;
        this.dataStorage = new DimensionDataStorage(dataFolder);
    }

    @Override
    public MinecraftServer getServer() { return server; }

    public WeatherData getWeatherData() { return weather; }

    public DimensionDataStorage getDataStorage() { return dataStorage; }

    /**
     * Only prints the particle id and count and checks that a non-vanilla particle has a client
     * provider and a particle json, while Minecraft sends particle packets to nearby players.
     */
    public void sendParticles(SimpleParticleType type, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
        Identifier id = BuiltInRegistries.PARTICLE_TYPE.getKey(type);
        Out.print("particles " + id + " x" + count);
        if (id.namespace().equals("minecraft")) return;
        if (!ParticleProviderRegistry.getInstance().has(type)) Out.print("error: no particle provider for " + id);
        Out.check("assets/" + id.namespace() + "/particles/" + id.path() + ".json");
    }

    public void tick() {
        for (Entity entity : getAllEntities()) if (!entity.isRemoved()) entity.tick();
        // Pickup here fires when the two positions are under one block apart, while Minecraft
        // calls playerTouch when the player's hit box touches the arrow.
        for (Entity entity : getAllEntities())
            if (entity instanceof AbstractArrow arrow)
                for (Entity other : getAllEntities())
                    if (other instanceof Player player && player.distanceTo(arrow) < 1) arrow.playerTouch(player);
        entities.removeIf(Entity::isRemoved);
    }

    public static class WeatherData {
        private boolean raining;

        public boolean isRaining() { return raining; }

        public void setRaining(boolean raining) {
            if (this.raining != raining) Out.print("weather " + (raining ? "rain" : "clear"));
            this.raining = raining;
        }
    }
}
