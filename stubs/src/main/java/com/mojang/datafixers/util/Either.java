// Stand-in for DataFixerUpper's Either: one of two values.
package com.mojang.datafixers.util;

import java.util.Optional;

public record Either<L, R>(L first, R second) {
    public static <L, R> Either<L, R> left(L value) { return new Either<>(value, null); }

    public static <L, R> Either<L, R> right(R value) { return new Either<>(null, value); }

    /**
     * A null value gives an empty Optional here, where DataFixerUpper's Either throws.
     */
    public Optional<L> left() { return Optional.ofNullable(first); }

    public Optional<R> right() { return Optional.ofNullable(second); }
}
