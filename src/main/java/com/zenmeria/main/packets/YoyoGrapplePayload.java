/*
 * An empty network message identified as miraculous:yoyo_grapple. It carries no arguments, so the
 * receiver acts on its type alone.
 */
package com.zenmeria.main.packets;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record YoyoGrapplePayload() implements CustomPacketPayload {

    public static final Identifier ID =
            Identifier.fromNamespaceAndPath(
                    "miraculous",
                    "yoyo_grapple"
            );

    public static final Type<YoyoGrapplePayload> TYPE = new Type<>(ID);

    /**
     * Nothing is written to the buffer, and every decode yields this same shared record.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, YoyoGrapplePayload> CODEC =
            StreamCodec.unit(new YoyoGrapplePayload());

    @Override
    public Type<? extends CustomPacketPayload> type() {
        // Hands back TYPE, the id used to recognise this payload.
        return TYPE;
    }
}
