// Stand-in for the host's net.minecraft.world.level.block.Rotation.
package net.minecraft.world.level.block;

import com.mojang.math.OctahedralGroup;

public enum Rotation {
    NONE(OctahedralGroup.IDENTITY), CLOCKWISE_90(OctahedralGroup.ROT_90_Y_NEG), CLOCKWISE_180(OctahedralGroup.ROT_180_FACE_XZ), COUNTERCLOCKWISE_90(OctahedralGroup.ROT_90_Y_POS);

    private final OctahedralGroup rotation;

    Rotation(OctahedralGroup rotation) { this.rotation = rotation; }
    public OctahedralGroup rotation() { return rotation; }
}
