// Stand-in for DataFixerUpper's Codec: encodes to and decodes from Gson JSON.
package com.mojang.serialization;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public interface Codec<A> {
    /**
     * A non-boolean string decodes to success(false) here, where DataFixerUpper gives an error
     * result.
     */
    Codec<Boolean> BOOL = of(JsonPrimitive::new, json -> DataResult.success(json.getAsBoolean()));

    JsonElement encode(A value);

    DataResult<A> decode(JsonElement json);

    static <A> Codec<A> of(Function<A, JsonElement> encoder, Function<JsonElement, DataResult<A>> decoder) {
        return new Codec<>() {
            public JsonElement encode(A value) { return encoder.apply(value); }
            public DataResult<A> decode(JsonElement json) { return decoder.apply(json); }
        };
    }

    default Codec<List<A>> listOf() {
        return of(list -> {
            JsonArray array = new JsonArray();
            list.forEach(value -> array.add(encode(value)));
            return array;
        }, json -> {
            List<A> list = new ArrayList<>();
            // A non-array throws here, where DataFixerUpper returns an error result.
            for (JsonElement element : json.getAsJsonArray()) {
                DataResult<A> result = decode(element);
                if (result.result().isEmpty()) return DataResult.error(() -> result.message().orElse(""));
                list.add(result.result().get());
            }
            return DataResult.success(list);
        });
    }

    default <S> Codec<S> comapFlatMap(Function<? super A, DataResult<S>> to, Function<? super S, ? extends A> from) {
        return of(value -> encode(from.apply(value)), json -> decode(json).flatMap(to));
    }
}
