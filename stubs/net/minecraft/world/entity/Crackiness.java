// Stand-in for the host's net.minecraft.world.entity.Crackiness.
package net.minecraft.world.entity;

public class Crackiness {
    public static final Crackiness WOLF_ARMOR = new Crackiness(0.95F, 0.69F, 0.32F);
    private final float low, medium, high;

    public Crackiness(float low, float medium, float high) {
        this.low = low;
        this.medium = medium;
        this.high = high;
    }

    public Crackiness.Level byFraction(float fraction) {
        return fraction < high ? Level.HIGH : fraction < medium ? Level.MEDIUM : fraction < low ? Level.LOW : Level.NONE;
    }

    public enum Level { NONE, LOW, MEDIUM, HIGH }
}
