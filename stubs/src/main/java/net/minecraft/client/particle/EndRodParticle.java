// Stand-in for Minecraft's EndRodParticle.
package net.minecraft.client.particle;

public class EndRodParticle {
    public static class Provider {
        public Provider(SpriteSet sprites) {
        }
    }
}
