// Stand-in for the host's net.minecraft.world.level.levelgen.structure.BoundingBox.
package net.minecraft.world.level.levelgen.structure;

import com.mojang.serialization.Codec;
import java.util.List;
import net.minecraft.core.Direction;
import net.minecraft.core.Vec3i;

public class BoundingBox {
    /**
     * A list shorter than six throws here, where Minecraft's codec returns a fixed-size decoding
     * error.
     */
    public static final Codec<BoundingBox> CODEC = Codec.INT.listOf().xmap(l -> new BoundingBox(l.get(0), l.get(1), l.get(2), l.get(3), l.get(4), l.get(5)), b -> List.of(b.minX, b.minY, b.minZ, b.maxX, b.maxY, b.maxZ));
    private int minX, minY, minZ, maxX, maxY, maxZ;

    /**
     * Inverted bounds are swapped silently here, where Minecraft also logs an error about them.
     */
    public BoundingBox(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
        this.minX = Math.min(minX, maxX);
        this.minY = Math.min(minY, maxY);
        this.minZ = Math.min(minZ, maxZ);
        this.maxX = Math.max(minX, maxX);
        this.maxY = Math.max(minY, maxY);
        this.maxZ = Math.max(minZ, maxZ);
    }

    public static BoundingBox orientBox(int x, int y, int z, int offX, int offY, int offZ, int width, int height, int depth, Direction orientation) {
        int y0 = y + offY, y1 = y + offY + height - 1;
        return switch (orientation) {
            case NORTH -> new BoundingBox(x + offX, y0, z - depth + 1 + offZ, x + offX + width - 1, y1, z + offZ);
            case WEST -> new BoundingBox(x - depth + 1 + offZ, y0, z + offX, x + offZ, y1, z + offX + width - 1);
            case EAST -> new BoundingBox(x + offZ, y0, z + offX, x + offZ + depth - 1, y1, z + offX + width - 1);
            default -> new BoundingBox(x + offX, y0, z + offZ, x + offX + width - 1, y1, z + offZ + depth - 1);
        };
    }

    public boolean intersects(BoundingBox o) {
        return maxX >= o.minX && minX <= o.maxX && maxY >= o.minY && minY <= o.maxY && maxZ >= o.minZ && minZ <= o.maxZ;
    }

    /**
     * Returns a new box here, while Minecraft's encapsulate widens this box in place and returns
     * it.
     */
    public BoundingBox encapsulate(BoundingBox o) {
        return new BoundingBox(Math.min(minX, o.minX), Math.min(minY, o.minY), Math.min(minZ, o.minZ), Math.max(maxX, o.maxX), Math.max(maxY, o.maxY), Math.max(maxZ, o.maxZ));
    }

    public BoundingBox move(int x, int y, int z) {
        minX += x; maxX += x; minY += y; maxY += y; minZ += z; maxZ += z;
        return this;
    }

    public BoundingBox inflatedBy(int d) {
        return new BoundingBox(minX - d, minY - d, minZ - d, maxX + d, maxY + d, maxZ + d);
    }

    public boolean isInside(Vec3i p) {
        return p.getX() >= minX && p.getX() <= maxX && p.getY() >= minY && p.getY() <= maxY && p.getZ() >= minZ && p.getZ() <= maxZ;
    }

    public int getXSpan() { return maxX - minX + 1; }
    public int getYSpan() { return maxY - minY + 1; }
    public int getZSpan() { return maxZ - minZ + 1; }
    public int minX() { return minX; }
    public int minY() { return minY; }
    public int minZ() { return minZ; }
    public int maxX() { return maxX; }
    public int maxY() { return maxY; }
    public int maxZ() { return maxZ; }

    @Override
    public boolean equals(Object o) {
        return o instanceof BoundingBox b && minX == b.minX && minY == b.minY && minZ == b.minZ && maxX == b.maxX && maxY == b.maxY && maxZ == b.maxZ;
    }

    @Override
    public int hashCode() {
        return List.of(minX, minY, minZ, maxX, maxY, maxZ).hashCode();
    }

    @Override
    public String toString() {
        return "BoundingBox[" + minX + ", " + minY + ", " + minZ + " -> " + maxX + ", " + maxY + ", " + maxZ + "]";
    }
}
