// Stand-in for the host's net.minecraft.nbt.StringTag.
package net.minecraft.nbt;

public record StringTag(String value) implements Tag {
    public static StringTag valueOf(String value) { return new StringTag(value); }

    @Override public byte getId() { return TAG_STRING; }
    @Override public String getAsString() { return value; }
    @Override public Tag copy() { return this; }
}
