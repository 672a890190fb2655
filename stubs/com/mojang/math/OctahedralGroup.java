// Stand-in for the host's com.mojang.math.OctahedralGroup.
package com.mojang.math;

import net.minecraft.core.Direction;
import net.minecraft.core.FrontAndTop;

/**
 * Only six of the real group's 48 elements exist in this stub.
 */
public enum OctahedralGroup {
    IDENTITY(0, false, false),
    ROT_90_Y_NEG(1, false, false),
    ROT_180_FACE_XZ(2, false, false),
    ROT_90_Y_POS(3, false, false),
    INVERT_X(0, true, false),
    INVERT_Z(0, false, true);

    private final int clockwiseTurns;
    private final boolean invertX;
    private final boolean invertZ;

    OctahedralGroup(int clockwiseTurns, boolean invertX, boolean invertZ) {
        this.clockwiseTurns = clockwiseTurns;
        this.invertX = invertX;
        this.invertZ = invertZ;
    }

    public Direction rotate(Direction d) {
        if (invertX && d.getAxis() == Direction.Axis.X || invertZ && d.getAxis() == Direction.Axis.Z) d = d.getOpposite();
        for (int i = 0; i < clockwiseTurns; i++) d = d.getClockWise();
        return d;
    }

    public FrontAndTop rotate(FrontAndTop v) { return FrontAndTop.fromFrontAndTop(rotate(v.front()), rotate(v.top())); }
}
