// Stand-in for the host's com.mojang.serialization.Codec.
package com.mojang.serialization;

import com.mojang.datafixers.util.Pair;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;

public interface Codec<A> {
    Codec<String> STRING = plain(v -> v instanceof String s ? DataResult.success(s) : fail("Not a string: " + v), s -> s);
    Codec<Integer> INT = number(Number::intValue);
    Codec<Float> FLOAT = number(Number::floatValue);
    Codec<Double> DOUBLE = number(Number::doubleValue);

    DataResult<A> read(Object input);

    DataResult<Object> write(A value);

    static <A> DataResult<A> fail(String message) { return DataResult.error(() -> message); }

    static <A> Codec<A> plain(Function<Object, DataResult<A>> reader, Function<A, Object> writer) {
        return new Codec<>() {
            public DataResult<A> read(Object input) { return reader.apply(input); }
            public DataResult<Object> write(A value) { return DataResult.success(writer.apply(value)); }
        };
    }

    private static <N extends Number> Codec<N> number(Function<Number, N> f) {
        return plain(v -> v instanceof Number n ? DataResult.success(f.apply(n)) : fail("Not a number: " + v), n -> n);
    }

    static <A> Codec<A> unit(A value) { return plain(v -> DataResult.success(value), a -> Map.of()); }

    default <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input) { return parse(ops, input).map(a -> Pair.of(a, ops.empty())); }

    /**
     * The prefix is ignored here, whereas the real encode merges the value into it.
     */
    default <T> DataResult<T> encode(A value, DynamicOps<T> ops, T prefix) { return encodeStart(ops, value); }

    default <T> DataResult<T> encodeStart(DynamicOps<T> ops, A value) { return write(value).map(ops::fromJava); }

    default <T> DataResult<A> parse(DynamicOps<T> ops, T input) { return read(ops.toJava(input)); }

    default MapCodec<A> fieldOf(String name) {
        return optionalFieldOf(name).comapFlatMap(o -> o.map(DataResult::success).orElseGet(() -> fail("No key " + name)), Optional::of);
    }

    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        return new MapCodec<>() {
            public DataResult<Optional<A>> read(Map<String, Object> map) {
                Object v = map.get(name);
                return v == null ? DataResult.success(Optional.empty()) : Codec.this.read(v).map(Optional::of).mapError(e -> name + ": " + e);
            }
            public DataResult<Map<String, Object>> write(Optional<A> value, Map<String, Object> out) {
                return value.isEmpty() ? DataResult.success(out) : Codec.this.write(value.get()).map(v -> { out.put(name, v); return out; });
            }
        };
    }

    /**
     * An element that fails to write throws through getOrThrow here; the real list codec returns
     * an error result instead.
     */
    default Codec<List<A>> listOf() {
        return plain(v -> {
            if (!(v instanceof List<?> in)) return fail("Not a list: " + v);
            List<A> out = new ArrayList<>();
            for (Object o : in) {
                DataResult<A> r = read(o);
                if (r.error().isPresent()) return fail(r.error().get());
                out.add(r.getOrThrow());
            }
            return DataResult.success(out);
        }, l -> l.stream().map(a -> write(a).getOrThrow()).toList());
    }

    default <S> Codec<S> comapFlatMap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends A> from) {
        return new Codec<>() {
            public DataResult<S> read(Object input) { return Codec.this.read(input).flatMap(a -> to.apply(a).map(s -> (S) s)); }
            public DataResult<Object> write(S value) { return Codec.this.write(from.apply(value)); }
        };
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return comapFlatMap(a -> DataResult.success(to.apply(a)), from);
    }
}
