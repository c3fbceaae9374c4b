// Stand-in for Minecraft's ByteBufCodecs.
package net.minecraft.network.codec;

import net.minecraft.network.RegistryFriendlyByteBuf;

public class ByteBufCodecs {
    public static final StreamCodec<RegistryFriendlyByteBuf, Boolean> BOOL = new StreamCodec<>() {
        public Boolean decode(RegistryFriendlyByteBuf buffer) { return buffer.readBoolean(); }

        public void encode(RegistryFriendlyByteBuf buffer, Boolean value) { buffer.writeBoolean(value); }
    };
}
