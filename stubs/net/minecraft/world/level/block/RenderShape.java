// Stand-in for the host's net.minecraft.world.level.block.RenderShape.
package net.minecraft.world.level.block;

public enum RenderShape {
    INVISIBLE, ENTITYBLOCK_ANIMATED, MODEL
}
