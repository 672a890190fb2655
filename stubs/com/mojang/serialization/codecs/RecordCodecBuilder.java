// Stand-in for the host's com.mojang.serialization.codecs.RecordCodecBuilder.
package com.mojang.serialization.codecs;

import com.mojang.datafixers.Products;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public record RecordCodecBuilder<O, F>(MapCodec<F> field, Function<O, F> getter) {
    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, ? extends MapCodec<O>> builder) { return builder.apply(new Instance<>()); }

    public static <O> Codec<O> create(Function<Instance<O>, ? extends MapCodec<O>> builder) { return mapCodec(builder).codec(); }

    @SuppressWarnings("unchecked")
    public static <O> MapCodec<O> build(List<RecordCodecBuilder<O, ?>> fields, Function<Object[], O> constructor) {
        return new MapCodec<>() {
            // Reading stops at the first failing field and reports only that field's message; the
            // real builder merges the errors of all failing fields.
            public DataResult<O> read(Map<String, Object> map) {
                Object[] values = new Object[fields.size()];
                for (int i = 0; i < values.length; i++) {
                    DataResult<?> r = fields.get(i).field.read(map);
                    if (r.error().isPresent()) return Codec.fail(r.error().get());
                    values[i] = r.value();
                }
                return DataResult.success(constructor.apply(values));
            }
            public DataResult<Map<String, Object>> write(O value, Map<String, Object> out) {
                DataResult<Map<String, Object>> r = DataResult.success(out);
                for (RecordCodecBuilder<O, ?> f : fields) r = r.flatMap(m -> ((RecordCodecBuilder<O, Object>) f).field.write(f.getter.apply(value), m));
                return r;
            }
        };
    }

    public static final class Instance<O> {
        public <T1> Products.P1<O, T1> group(RecordCodecBuilder<O, T1> a) { return new Products.P1<>(a); }
        public <T1, T2> Products.P2<O, T1, T2> group(RecordCodecBuilder<O, T1> a, RecordCodecBuilder<O, T2> b) { return new Products.P2<>(a, b); }
    }
}
