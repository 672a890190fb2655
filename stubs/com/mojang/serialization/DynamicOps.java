// Stand-in for the host's com.mojang.serialization.DynamicOps.
package com.mojang.serialization;

/** Stand-in: converts its format to and from plain Java values (null, String, Boolean, Number, List, Map). */
public interface DynamicOps<T> {
    T empty();

    Object toJava(T input);

    T fromJava(Object value);
}
