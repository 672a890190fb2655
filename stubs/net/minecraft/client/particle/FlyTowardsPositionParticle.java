// Stand-in for the host's net.minecraft.client.particle.FlyTowardsPositionParticle.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.SimpleParticleType;

public class FlyTowardsPositionParticle extends Particle {
    public final double targetX, targetY, targetZ;
    public final SpriteSet sprites;

    public FlyTowardsPositionParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd, SpriteSet sprites, int lifetime) {
        super(level, x + xd, y + yd, z + zd, xd, yd, zd);
        this.targetX = x; this.targetY = y; this.targetZ = z;
        this.sprites = sprites;
        this.lifetime = lifetime + random.nextInt(10);
    }

    @Override
    public void tick() {
        xo = x; yo = y; zo = z;
        // Moves in a straight line to the target; Minecraft's version also lowers y along the way.
        float left = 1.0F - (float) ++age / lifetime;
        if (left <= 0) remove();
        else setPos(targetX + xd * left, targetY + yd * left, targetZ + zd * left);
    }

    public static class NautilusProvider implements ParticleProvider<SimpleParticleType> {
        public final SpriteSet sprites;

        public NautilusProvider(SpriteSet sprites) { this.sprites = sprites; }

        @Override
        public Particle createParticle(SimpleParticleType type, ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
            return new FlyTowardsPositionParticle(level, x, y, z, xd, yd, zd, sprites, 30);
        }
    }

    public static class VaultConnectionProvider implements ParticleProvider<SimpleParticleType> {
        public final SpriteSet sprites;

        public VaultConnectionProvider(SpriteSet sprites) { this.sprites = sprites; }

        @Override
        public Particle createParticle(SimpleParticleType type, ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
            return new FlyTowardsPositionParticle(level, x, y, z, xd, yd, zd, sprites, 20);
        }
    }
}
