// Stand-in for the host's net.minecraft.client.particle.Particle.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.util.RandomSource;

public abstract class Particle {
    public final ClientLevel level;
    public final RandomSource random = RandomSource.create();
    public double xo, yo, zo, x, y, z, xd, yd, zd;
    public int age, lifetime = 20;
    public boolean removed;

    protected Particle(ClientLevel level, double x, double y, double z) {
        this.level = level;
        this.xo = this.x = x; this.yo = this.y = y; this.zo = this.z = z;
    }

    protected Particle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        this(level, x, y, z);
        this.xd = xd; this.yd = yd; this.zd = zd;
    }

    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public void remove() { removed = true; }
    public boolean isAlive() { return !removed; }

    /**
     * Moves by the full velocity each tick with no gravity, friction or collision, all of which
     * Minecraft's tick applies.
     */
    public void tick() {
        xo = x; yo = y; zo = z;
        if (age++ >= lifetime) remove();
        else setPos(x + xd, y + yd, z + zd);
    }
}
