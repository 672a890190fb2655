// Stand-in for the host's com.mojang.serialization.DataResult.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Function;
import java.util.function.Supplier;

public record DataResult<R>(R value, Supplier<String> message) {
    public static <R> DataResult<R> success(R value) { return new DataResult<>(value, null); }
    public static <R> DataResult<R> error(Supplier<String> message) { return new DataResult<>(null, message); }

    public Optional<R> result() { return message == null ? Optional.ofNullable(value) : Optional.empty(); }
    /**
     * Here error() yields the message text, whereas the real method yields an Error object
     * wrapping the message supplier.
     */
    public Optional<String> error() { return message == null ? Optional.empty() : Optional.of(message.get()); }
    public <T> DataResult<T> map(Function<? super R, ? extends T> f) { return message == null ? success(f.apply(value)) : error(message); }
    public <T> DataResult<T> flatMap(Function<? super R, ? extends DataResult<T>> f) { return message == null ? f.apply(value) : error(message); }
    public DataResult<R> mapError(Function<String, String> f) { return message == null ? this : error(() -> f.apply(message.get())); }

    public <E extends Throwable> R getOrThrow(Function<String, E> exception) throws E {
        if (message != null) throw exception.apply(message.get());
        return value;
    }

    public R getOrThrow() { return getOrThrow(IllegalStateException::new); }
    @Override public String toString() { return message == null ? "Success[" + value + "]" : "Error[" + message.get() + "]"; }
}
