// Stand-in for the host's net.minecraft.util.Mth.
package net.minecraft.util;

public class Mth {
    public static int floor(double v) { return (int) Math.floor(v); }
    public static int ceil(double v) { return (int) Math.ceil(v); }
    public static float sqrt(float v) { return (float) Math.sqrt(v); }
    public static double atan2(double y, double x) { return Math.atan2(y, x); }
    public static double lerp(double delta, double start, double end) { return start + delta * (end - start); }
    public static float rotLerp(float delta, float start, float end) { return start + delta * wrapDegrees(end - start); }
    public static double clamp(double v, double min, double max) { return Math.min(Math.max(v, min), max); }

    public static float wrapDegrees(float degrees) {
        float f = degrees % 360.0F;
        return f >= 180.0F ? f - 360.0F : f < -180.0F ? f + 360.0F : f;
    }
}
