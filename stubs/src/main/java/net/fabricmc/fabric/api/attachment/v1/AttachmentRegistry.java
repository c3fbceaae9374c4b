// Stand-in for Fabric API's AttachmentRegistry.
package net.fabricmc.fabric.api.attachment.v1;

import java.util.function.Consumer;
import java.util.function.Supplier;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.Identifier;

public final class AttachmentRegistry {
    public static <A> AttachmentType<A> create(Identifier id, Consumer<Builder<A>> configurer) {
        Builder<A> builder = new Builder<>();
        configurer.accept(builder);
        return new AttachmentType<>(id, builder.initializer, builder.copyOnDeath);
    }

    public static class Builder<A> {
        private Supplier<A> initializer;
        private boolean copyOnDeath;

        public Builder<A> initializer(Supplier<A> initializer) {
            this.initializer = initializer;
            return this;
        }

        /**
         * Codec and predicate are ignored, so nothing is synced; Fabric sends the attachment to
         * matching clients.
         */
        public Builder<A> syncWith(StreamCodec<? super RegistryFriendlyByteBuf, A> codec, AttachmentSyncPredicate predicate) {
            return this;
        }

        public Builder<A> copyOnDeath() {
            copyOnDeath = true;
            return this;
        }
    }
}
