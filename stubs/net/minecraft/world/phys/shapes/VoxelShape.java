// Stand-in for the host's net.minecraft.world.phys.shapes.VoxelShape.
package net.minecraft.world.phys.shapes;

import java.util.List;
import net.minecraft.world.phys.AABB;

public record VoxelShape(List<AABB> toAabbs) {
    public boolean isEmpty() { return toAabbs.isEmpty(); }
}
