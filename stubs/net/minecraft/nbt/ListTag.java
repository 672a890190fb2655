// Stand-in for the host's net.minecraft.nbt.ListTag.
package net.minecraft.nbt;

import java.util.ArrayList;

/**
 * Takes elements of mixed types; the game's list refuses an element of a different type.
 */
public class ListTag extends ArrayList<Tag> implements Tag {
    @Override public byte getId() { return TAG_LIST; }
    @Override public String getAsString() { return toString(); }

    @Override
    public ListTag copy() {
        ListTag t = new ListTag();
        forEach(x -> t.add(x.copy()));
        return t;
    }
}
