// Stand-in for the host's net.minecraft.client.particle.SpellParticle.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.SimpleParticleType;

public class SpellParticle extends Particle {
    public final SpriteSet sprites;

    protected SpellParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd, SpriteSet sprites) {
        super(level, x, y, z, xd * 0.1, yd * 0.1 + 0.1, zd * 0.1);
        this.sprites = sprites;
        this.lifetime = 8 + random.nextInt(32);
    }

    public static class Provider implements ParticleProvider<SimpleParticleType> {
        public final SpriteSet sprites;

        public Provider(SpriteSet sprites) { this.sprites = sprites; }

        @Override
        public Particle createParticle(SimpleParticleType type, ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
            return new SpellParticle(level, x, y, z, xd, yd, zd, sprites);
        }
    }
}
