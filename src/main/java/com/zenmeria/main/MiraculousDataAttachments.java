/*
 * Defines three boolean data attachments through Fabric's attachment registry: a transformed flag,
 * a lucky charm flag and an active flag. Each one starts as false and is synced to all clients
 * with a boolean packet codec. Each is also carried over when its holder dies, because copyOnDeath
 * copies it to the respawned entity.
 */
package com.zenmeria.main;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentSyncPredicate;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.resources.Identifier;

public class MiraculousDataAttachments {
    public static final AttachmentType<Boolean> LADYBUG_TRANSFORMED = AttachmentRegistry.create(
            Identifier.fromNamespaceAndPath("miraculous", "ladybug_transformed"),
            builder -> builder
                    .initializer(() -> false)
                    .syncWith(ByteBufCodecs.BOOL, AttachmentSyncPredicate.all())
                    .copyOnDeath()
    );
    public static final AttachmentType<Boolean> LUCKY_CHARM = AttachmentRegistry.create(
            Identifier.fromNamespaceAndPath("miraculous", "lucky_charm"),
            builder -> builder
                    .initializer(() -> false)
                    .syncWith(ByteBufCodecs.BOOL, AttachmentSyncPredicate.all())
                    .copyOnDeath()
    );
    public static final AttachmentType<Boolean> ACTIVE = AttachmentRegistry.create(
            Identifier.fromNamespaceAndPath("miraculous", "active"),
            builder -> builder
                    .initializer(() -> false)
                    .syncWith(ByteBufCodecs.BOOL, AttachmentSyncPredicate.all())
                    .copyOnDeath()
    );

    /**
     * The attachment types are created in the static field initializers, so calling this empty
     * method loads the class and registers them before anything reads them.
     */
    public static void init() {}
}
