// Stand-in for the host's net.minecraft.client.particle.FireworkParticles.
package net.minecraft.client.particle;

import it.unimi.dsi.fastutil.ints.IntList;
import java.util.List;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.item.component.FireworkExplosion;

public class FireworkParticles {

    public static class Spark extends NoRenderParticle {
        public final int color, fadeColor;
        public final boolean trail, twinkle;

        public Spark(ClientLevel level, double x, double y, double z, double xd, double yd, double zd, int color, int fadeColor, boolean trail, boolean twinkle) {
            super(level, x, y, z, xd, yd, zd);
            this.color = color; this.fadeColor = fadeColor; this.trail = trail; this.twinkle = twinkle;
            this.lifetime = 48 + random.nextInt(12);
        }
    }

    public static class Starter extends NoRenderParticle {
        private int life;
        private final ParticleEngine engine;
        private final List<FireworkExplosion> explosions;

        public Starter(ClientLevel level, double x, double y, double z, double xd, double yd, double zd, ParticleEngine engine, List<FireworkExplosion> explosions) {
            super(level, x, y, z, xd, yd, zd);
            this.engine = engine;
            this.explosions = explosions;
            this.lifetime = explosions.size() * 2 - 1;
        }

        @Override
        public void tick() {
            // Unlike Minecraft, no launch or blast sounds are played.
            if (life % 2 == 0 && life / 2 < explosions.size()) {
                FireworkExplosion e = explosions.get(life / 2);
                switch (e.shape()) {
                    case SMALL_BALL -> createParticleBall(0.25, 2, e.colors(), e.fadeColors(), e.hasTrail(), e.hasTwinkle());
                    case LARGE_BALL -> createParticleBall(0.5, 4, e.colors(), e.fadeColors(), e.hasTrail(), e.hasTwinkle());
                    // Star, creeper and burst shapes spawn nothing here, where Minecraft draws
                    // them.
                    default -> { }
                }
            }
            if (++life > lifetime) remove();
        }

        public void createParticle(double xd, double yd, double zd, IntList colors, IntList fadeColors, boolean trail, boolean twinkle) {
            int color = colors.getInt(random.nextInt(colors.size()));
            int fade = fadeColors.isEmpty() ? color : fadeColors.getInt(random.nextInt(fadeColors.size()));
            engine.add(new Spark(level, x, y, z, xd, yd, zd, color, fade, trail, twinkle));
        }

        public void createParticleBall(double speed, int size, IntList colors, IntList fadeColors, boolean trail, boolean twinkle) {
            for (int i = -size; i <= size; i++) for (int j = -size; j <= size; j++) for (int k = -size; k <= size; k++) {
                if (Math.max(Math.abs(i), Math.max(Math.abs(j), Math.abs(k))) != size) continue;
                // Velocities have no random jitter, unlike Minecraft's, which adds noise to each
                // direction and speed.
                double f = speed / Math.sqrt(i * i + j * j + k * k);
                createParticle(i * f, j * f, k * f, colors, fadeColors, trail, twinkle);
            }
        }

        public void createParticleShape(double speed, double[][] coords, IntList colors, IntList fadeColors, boolean trail, boolean twinkle, boolean buildingShape) {
            double turn = random.nextDouble() * Math.PI;
            int turns = buildingShape ? 1 : 3;
            for (int t = 0; t < turns; t++) for (int n = 0; n < coords.length; n++) for (int s = n == 0 ? 3 : 1; s <= 3; s++) {
                double[] from = coords[Math.max(0, n - 1)], to = coords[n];
                double px = (from[0] + (to[0] - from[0]) * s / 3) * speed, py = (from[1] + (to[1] - from[1]) * s / 3) * speed;
                double angle = turn + t * Math.PI / turns;
                for (int side = -1; side <= 1; side += 2) createParticle(side * px * Math.cos(angle), py, side * px * Math.sin(angle), colors, fadeColors, trail, twinkle);
            }
        }
    }
}
