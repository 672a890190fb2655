// Stand-in for the host's net.minecraft.world.item.ItemDisplayContext.
package net.minecraft.world.item;

public enum ItemDisplayContext {
    NONE, GUI, GROUND, FIXED
}
