/*
 * Gives living entities with the crucible power effect a longer view in lava. The injector runs
 * just before setupFog calls setShaderFogStart and reads setupFog's captured locals. It rewrites
 * the fog data that this call and the following ones then use.
 */
package com.raldalix.revotedwildfire.mixin;

import com.raldalix.revotedwildfire.init.MobEffectInit;
import com.mojang.blaze3d.shaders.FogShape;

import net.minecraft.client.Camera;
import net.minecraft.client.renderer.FogRenderer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.material.FogType;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.LocalCapture;

@Mixin(FogRenderer.class)
public abstract class FogRendererMixin {

    @SuppressWarnings({"MixinAnnotationTarget", "UnresolvedMixinReference"})
    @Inject(at = @At(value = "INVOKE",
            target = "setShaderFogStart"),
            method = "setupFog",
            cancellable = true,
            locals = LocalCapture.CAPTURE_FAILHARD)
    private static void allowCruciblePoweredPlayersToSeeFurtherInLava(Camera camera, FogRenderer.FogMode fogMode, float farPlaneDistance, boolean shouldCreateFog, float partialTick, CallbackInfo ci, FogType fogtype, Entity entity, FogRenderer.FogData fogData, FogRenderer.MobEffectFogFunction fogfunction) {
        // A non-null fogfunction means an effect such as blindness or darkness is shaping the fog,
        // so that case is left alone. Spectators and non-living camera entities are also left
        // alone.
        if (fogfunction == null && fogtype == FogType.LAVA && !entity.isSpectator() && entity instanceof LivingEntity livingEntity && livingEntity.hasEffect(MobEffectInit.CRUCIBLE_POWER)) {
            fogData.start = 0.0F;
            // Fog starts at the camera and fully covers at 15 blocks, with a cylinder shape.
            fogData.end = 15.0F;
            fogData.shape = FogShape.CYLINDER;
        }
    }
}
