// Stand-in for Fabric API's ClientPlayNetworking: encodes, decodes and hands the payload to the server's receiver in-process.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import standin.Out;

public final class ClientPlayNetworking {
    public static void send(CustomPacketPayload payload) {
        StreamCodec<RegistryFriendlyByteBuf, CustomPacketPayload> codec = PayloadTypeRegistry.serverboundPlay().get(payload.type());
        if (codec == null) throw new IllegalArgumentException("Payload type " + payload.type().id() + " is not registered serverbound");
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
        codec.encode(buffer, payload);
        CustomPacketPayload received = codec.decode(buffer);
        Out.print("payload " + payload.type().id());
        // The receiver runs at once on the calling thread; Fabric delivers the packet to the
        // server, which handles it on its own thread.
        ServerPlayNetworking.PlayPayloadHandler<CustomPacketPayload> receiver = ServerPlayNetworking.receiver(payload.type());
        ServerPlayer player = (ServerPlayer) Minecraft.getInstance().player;
        if (receiver == null) Out.print("error: no receiver for " + payload.type().id());
        else receiver.receive(received, new ServerPlayNetworking.Context(player.level().getServer(), player));
    }
}
