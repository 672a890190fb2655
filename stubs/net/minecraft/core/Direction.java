// Stand-in for the host's net.minecraft.core.Direction.
package net.minecraft.core;

import java.util.Locale;
import net.minecraft.util.StringRepresentable;

public enum Direction implements StringRepresentable {
    DOWN(1, -1, 0, -1, 0),
    UP(0, -1, 0, 1, 0),
    NORTH(3, 2, 0, 0, -1),
    SOUTH(2, 0, 0, 0, 1),
    WEST(5, 1, -1, 0, 0),
    EAST(4, 3, 1, 0, 0);

    private final int opposite, data2d, stepX, stepY, stepZ;

    Direction(int opposite, int data2d, int stepX, int stepY, int stepZ) {
        this.opposite = opposite;
        this.data2d = data2d;
        this.stepX = stepX;
        this.stepY = stepY;
        this.stepZ = stepZ;
    }

    public static Direction from2DDataValue(int value) { return new Direction[]{SOUTH, WEST, NORTH, EAST}[Math.abs(value % 4)]; }

    public Direction getOpposite() { return values()[opposite]; }
    public int getStepX() { return stepX; }
    public int getStepY() { return stepY; }
    public int getStepZ() { return stepZ; }
    public Axis getAxis() { return stepX != 0 ? Axis.X : stepY != 0 ? Axis.Y : Axis.Z; }
    /**
     * For UP and DOWN this stub returns the same direction, while the game's getClockWise throws
     * IllegalStateException.
     */
    public Direction getClockWise() { return data2d < 0 ? this : from2DDataValue(data2d + 1); }
    public String getName() { return name().toLowerCase(Locale.ROOT); }
    @Override public String getSerializedName() { return getName(); }

    public enum Axis {
        X, Y, Z
    }
}
