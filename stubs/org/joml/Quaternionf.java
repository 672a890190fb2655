// Stand-in for the host library's org.joml.Quaternionf (JOML ships with the game; not served here).
package org.joml;

public class Quaternionf {
    public float x, y, z, w = 1.0F;

    public Quaternionf rotationX(float angle) { return rotationAxis(angle, 1, 0, 0); }
    public Quaternionf rotationY(float angle) { return rotationAxis(angle, 0, 1, 0); }
    public Quaternionf rotationZ(float angle) { return rotationAxis(angle, 0, 0, 1); }

    public Quaternionf rotationAxis(float angle, float axisX, float axisY, float axisZ) {
        float s = (float) Math.sin(angle / 2.0);
        x = axisX * s; y = axisY * s; z = axisZ * s; w = (float) Math.cos(angle / 2.0);
        return this;
    }
}
