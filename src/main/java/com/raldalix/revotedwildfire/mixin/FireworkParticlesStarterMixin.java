/*
 * Adds a wildfire-shaped burst to firework explosions on the client. At the start of each Starter
 * tick it picks the explosion due on that tick. If that explosion's shape is the mod's added enum
 * constant, it calls the shadowed createParticleShape with the scaled outline table below. The
 * tick is not cancelled, so the vanilla tick body still runs afterwards.
 */
package com.raldalix.revotedwildfire.mixin;

import it.unimi.dsi.fastutil.ints.IntList;

import java.util.List;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.FireworkParticles;
import net.minecraft.client.particle.NoRenderParticle;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.component.FireworkExplosion;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(FireworkParticles.Starter.class)
public abstract class FireworkParticlesStarterMixin extends NoRenderParticle
{
    /**
     * Shrinks every outline coordinate to three quarters, e.g. the top point 1.1 becomes 0.825.
     */
    private static final double scale = (double) 3 / 4;

    protected FireworkParticlesStarterMixin(ClientLevel level, double x, double y, double z)
    {
        super(level, x, y, z);
    }

    @Shadow
    public abstract void createParticleShape(double speed, double[][] coords, IntList colors, IntList fadeColors, boolean hasTrail, boolean hasTwinkle, boolean buildingShape);


    /**
     * Outline as ordered x,y pairs, traced point to point by createParticleShape. After scaling, x
     * spans 0 to 0.6 and y spans -0.825 to 0.825.
     */
    private static final double[][] WILDFIRE_PARTICLE_COORDS = {
            {0.0D, 0.1D * scale},
            {0.25D * scale, 0.1D * scale},
            {0.6D * scale, 0.1D * scale},
            {0.6D * scale, -0.1D * scale},
            {0.2D * scale, -0.1D * scale},
            {0.2D * scale, -0.65D * scale},
            {0.2D * scale, -1.1D * scale},
            {0.6D * scale, -1.1D * scale},
            {0.6D * scale, -0.9D * scale},
            {0.8D * scale, -0.9D * scale},
            {0.8D * scale, -0.5D * scale},
            {0.8D * scale, -0.1D * scale},
            {0.8D * scale, 0.3D * scale},
            {0.8D * scale, 0.7D * scale},
            {0.8D * scale, 1.1D * scale},
            {0.6D * scale, 1.1D * scale},
            {0.6D * scale, 0.7D * scale},
            {0.4D * scale, 0.7D * scale},
            {0.4D * scale, 0.7D * scale},
            {0.2D * scale, 0.7D * scale},
            {0.2D * scale, 1.1D * scale},
            {0.0D, 1.1D * scale}
    };



    @Shadow private int life;

    @Shadow @Final private List<FireworkExplosion> explosions;

    @Shadow @Final private ParticleEngine engine;

    @Inject(at = @At("HEAD"), method = "tick", cancellable = true)
    private void addWildfireFireworkParticles(CallbackInfo ci) {
        // One explosion every second tick: life 0 uses explosions[0] and life 2 uses
        // explosions[1]. Odd ticks, and indices past the end of the list, do nothing.
        if ((life % 2 == 0) && (life / 2) < explosions.size()) {

            FireworkExplosion explosion = explosions.get(life / 2);
            boolean trail = explosion.hasTrail();
            boolean twinkle = explosion.hasTwinkle();
            IntList colors = explosion.colors();
            IntList fadeColors = explosion.fadeColors();
            // An explosion with no colours falls back to black, so the colour list passed on is
            // never empty.
            if (colors.isEmpty()) {
                colors = IntList.of(DyeColor.BLACK.getFireworkColor());
            }

            // valueOf looks the constant up by name and throws IllegalArgumentException if the
            // enum has no such entry. Below, 0.5 is the speed and true is the buildingShape flag.
            if (explosion.shape() == FireworkExplosion.Shape.valueOf("REVOTEDWILDFIRE_WILDFIRE")) {
                this.createParticleShape(0.5D, WILDFIRE_PARTICLE_COORDS, colors, fadeColors, trail, twinkle, true);
            }
        }
    }
}
