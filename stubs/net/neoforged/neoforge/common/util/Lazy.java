// Stand-in for the host's net.neoforged.neoforge.common.util.Lazy.
package net.neoforged.neoforge.common.util;

import java.util.function.Supplier;

public interface Lazy<T> extends Supplier<T> {
    static <T> Lazy<T> of(Supplier<T> supplier) {
        return new Lazy<>() {
            private Supplier<T> source = supplier;
            private T value;

            @Override
            public synchronized T get() {
                if (source != null) {
                    value = source.get();
                    source = null;
                }
                return value;
            }
        };
    }
}
