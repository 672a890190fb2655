// Stand-in for the host's net.minecraft.world.level.block.Mirror.
package net.minecraft.world.level.block;

import com.mojang.math.OctahedralGroup;

public enum Mirror {
    NONE(OctahedralGroup.IDENTITY), LEFT_RIGHT(OctahedralGroup.INVERT_Z), FRONT_BACK(OctahedralGroup.INVERT_X);

    private final OctahedralGroup rotation;

    Mirror(OctahedralGroup rotation) { this.rotation = rotation; }
    public OctahedralGroup rotation() { return rotation; }
}
