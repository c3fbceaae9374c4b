/*
 * An empty network message identified as miraculous:lucky_charm. It carries no fields, so its
 * arrival alone is the whole signal.
 */
package com.zenmeria.main.packets;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record LuckyCharmPayload() implements CustomPacketPayload {

    public static final Identifier ID =
            Identifier.fromNamespaceAndPath(
                    "miraculous",
                    "lucky_charm"
            );

    public static final Type<LuckyCharmPayload> TYPE = new Type<>(ID);

    /**
     * The unit codec writes no bytes and decodes every packet to this one shared instance.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, LuckyCharmPayload> CODEC =
            StreamCodec.unit(new LuckyCharmPayload());

    @Override
    public Type<? extends CustomPacketPayload> type() {
        // Reports TYPE, the id this payload is matched by.
        return TYPE;
    }
}
