// Stand-in for Fabric API's PayloadTypeRegistry: payload codecs by type, one registry a direction.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public final class PayloadTypeRegistry {
    private static final PayloadTypeRegistry SERVERBOUND = new PayloadTypeRegistry();
    private static final PayloadTypeRegistry CLIENTBOUND = new PayloadTypeRegistry();
    private final Map<CustomPacketPayload.Type<?>, StreamCodec<? super RegistryFriendlyByteBuf, ?>> codecs = new HashMap<>();

    public static PayloadTypeRegistry serverboundPlay() { return SERVERBOUND; }

    public static PayloadTypeRegistry clientboundPlay() { return CLIENTBOUND; }

    /**
     * Returns nothing here; Fabric's register returns the registered type and codec pair.
     */
    public <T extends CustomPacketPayload> void register(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec) {
        if (codecs.putIfAbsent(type, codec) != null) throw new IllegalArgumentException("Packet type " + type.id() + " is already registered");
    }

    @SuppressWarnings("unchecked")
    public StreamCodec<RegistryFriendlyByteBuf, CustomPacketPayload> get(CustomPacketPayload.Type<?> type) {
        return (StreamCodec<RegistryFriendlyByteBuf, CustomPacketPayload>) codecs.get(type);
    }
}
