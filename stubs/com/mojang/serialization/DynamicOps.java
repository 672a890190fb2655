// Stand-in for the host's com.mojang.serialization.DynamicOps.
package com.mojang.serialization;

public interface DynamicOps<T> {
    T empty();

    Object toJava(T input);

    T fromJava(Object value);
}
