// Stand-in for the host's net.minecraft.world.level.pathfinder.Node.
package net.minecraft.world.level.pathfinder;

import net.minecraft.core.BlockPos;

public class Node {
    public final int x, y, z;
    public PathType type = PathType.BLOCKED;
    public float costMalus;

    public Node(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Node(BlockPos pos) { this(pos.getX(), pos.getY(), pos.getZ()); }
    public BlockPos asBlockPos() { return new BlockPos(x, y, z); }
    @Override public boolean equals(Object o) { return o instanceof Node n && n.x == x && n.y == y && n.z == z; }
    /**
     * A plain 31-multiplier hash, unlike Minecraft's bit-packed coordinate hash; equal nodes still
     * hash alike.
     */
    @Override public int hashCode() { return (x * 31 + y) * 31 + z; }
}
