// Stand-in for the host's net.minecraft.world.entity.Pose.
package net.minecraft.world.entity;

public enum Pose {
    STANDING, DYING, SLIDING, DIGGING, ROARING, SHOOTING
}
