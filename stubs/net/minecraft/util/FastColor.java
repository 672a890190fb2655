// Stand-in for the host's net.minecraft.util.FastColor.
package net.minecraft.util;

public class FastColor {
    public static class ARGB32 {
        public static int color(int alpha, int rgb) { return alpha << 24 | rgb & 0xFFFFFF; }
    }
}
