// Stand-in for the host's com.mojang.blaze3d.vertex.PoseStack.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import org.joml.Quaternionf;

public class PoseStack {
    public final Deque<Pose> poses = new ArrayDeque<>(List.of(new Pose()));

    public static class Pose {
        public double x, y, z;
        public float xScale = 1.0F, yScale = 1.0F, zScale = 1.0F;
        public final List<Quaternionf> rotations = new ArrayList<>();

        public Pose copy() {
            Pose p = new Pose();
            p.x = x; p.y = y; p.z = z; p.xScale = xScale; p.yScale = yScale; p.zScale = zScale;
            p.rotations.addAll(rotations);
            return p;
        }
    }

    public void pushPose() { poses.push(last().copy()); }
    public Pose last() { return poses.peek(); }
    public void mulPose(Quaternionf rotation) { last().rotations.add(rotation); }
    public void translate(float x, float y, float z) { translate((double) x, y, z); }

    public void popPose() {
        if (poses.size() == 1) throw new IllegalStateException("Pose stack underflow");
        poses.pop();
    }

    /**
     * Translation here is scaled but never rotated by earlier mulPose calls, unlike the real
     * matrix-based stack.
     */
    public void translate(double x, double y, double z) {
        Pose p = last();
        p.x += x * p.xScale; p.y += y * p.yScale; p.z += z * p.zScale;
    }

    public void scale(float x, float y, float z) {
        Pose p = last();
        p.xScale *= x; p.yScale *= y; p.zScale *= z;
    }
}
