// Stand-in for the host's com.mojang.serialization.MapCodec.
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

public abstract class MapCodec<A> {
    /**
     * Read and write take plain string-keyed maps, not DynamicOps as in the library's MapCodec.
     */
    public abstract DataResult<A> read(Map<String, Object> map);

    public abstract DataResult<Map<String, Object>> write(A value, Map<String, Object> out);

    public static <A> MapCodec<A> unit(Supplier<A> value) {
        return new MapCodec<>() {
            public DataResult<A> read(Map<String, Object> map) { return DataResult.success(value.get()); }
            public DataResult<Map<String, Object>> write(A a, Map<String, Object> out) { return DataResult.success(out); }
        };
    }

    @SuppressWarnings("unchecked")
    public Codec<A> codec() {
        return Codec.plain(v -> v instanceof Map<?, ?> m ? read((Map<String, Object>) m) : Codec.fail("Not a map: " + v), a -> write(a, new LinkedHashMap<>()).getOrThrow());
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return new RecordCodecBuilder<>(this, getter); }

    public <S> MapCodec<S> comapFlatMap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends A> from) {
        return new MapCodec<>() {
            public DataResult<S> read(Map<String, Object> map) { return MapCodec.this.read(map).flatMap(a -> to.apply(a).map(s -> (S) s)); }
            public DataResult<Map<String, Object>> write(S value, Map<String, Object> out) { return MapCodec.this.write(from.apply(value), out); }
        };
    }
}
