// Stand-in for the host's net.minecraft.util.RandomSource.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    static RandomSource create() { return new Seeded(new Random().nextLong()); }
    static RandomSource create(long seed) { return new Seeded(seed); }

    int nextInt(int bound);
    float nextFloat();
    double nextDouble();
    double nextGaussian();
    void setSeed(long seed);

    default double triangle(double center, double deviation) { return center + deviation * (nextDouble() - nextDouble()); }

    class Seeded extends Random implements RandomSource {
        public Seeded(long seed) { super(seed); }
    }
}
