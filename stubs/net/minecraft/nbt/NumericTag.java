// Stand-in for the host's net.minecraft.nbt.NumericTag.
package net.minecraft.nbt;

import java.util.List;

public record NumericTag(Number value) implements Tag {
    private static final List<Class<?>> KINDS = List.of(Byte.class, Short.class, Integer.class, Long.class, Float.class, Double.class);

    public int getAsInt() { return value.intValue(); }
    public float getAsFloat() { return value.floatValue(); }
    public double getAsDouble() { return value.doubleValue(); }
    /**
     * A Number class outside KINDS gets id 0 here; each of the game's numeric tag classes has its
     * own fixed id.
     */
    @Override public byte getId() { return (byte) (KINDS.indexOf(value.getClass()) + 1); }
    @Override public String getAsString() { return value.toString(); }
    @Override public Tag copy() { return this; }
}
