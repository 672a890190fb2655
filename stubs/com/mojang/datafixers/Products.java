// Stand-in for the host's com.mojang.datafixers.Products.
package com.mojang.datafixers;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.mojang.serialization.codecs.RecordCodecBuilder.Instance;
import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Function;

@SuppressWarnings("unchecked")
public interface Products {
    record P1<O, T1>(RecordCodecBuilder<O, T1> a) {
        /**
         * Instance is ignored here; the real apply returns an applicative value, not a MapCodec.
         */
        public MapCodec<O> apply(Instance<O> i, Function<T1, O> f) { return RecordCodecBuilder.build(List.of(a), v -> f.apply((T1) v[0])); }
    }

    record P2<O, T1, T2>(RecordCodecBuilder<O, T1> a, RecordCodecBuilder<O, T2> b) {
        public MapCodec<O> apply(Instance<O> i, BiFunction<T1, T2, O> f) { return RecordCodecBuilder.build(List.of(a, b), v -> f.apply((T1) v[0], (T2) v[1])); }
    }
}
