// Stand-in for the host's net.minecraft.world.item.component.CustomData.
package net.minecraft.world.item.component;

import net.minecraft.nbt.CompoundTag;

public record CustomData(CompoundTag tag) {
    public static final CustomData EMPTY = new CustomData(new CompoundTag());

    public static CustomData of(CompoundTag tag) { return new CustomData(tag.copy()); }
    public CompoundTag getUnsafe() { return tag; }
}
