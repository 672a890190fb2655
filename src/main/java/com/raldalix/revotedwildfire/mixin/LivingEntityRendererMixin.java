/*
 * Hides the red damage tint on a Wildfire while its shield health is above zero or justBrokeShield
 * is set, unless tookBypassingDamage is set.
 */
package com.raldalix.revotedwildfire.mixin;

import com.raldalix.revotedwildfire.entities.Wildfire;

import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LivingEntityRenderer.class)
public abstract class LivingEntityRendererMixin {
    @Inject(at = @At("HEAD"), method = "getOverlayCoords", cancellable = true)
    private static void removeRedOverlayFromWildfire(LivingEntity livingEntity, float whiteOverlayProgress, CallbackInfoReturnable<Integer> ci) {
        if (livingEntity instanceof Wildfire wildfire) {
            // getOverlayCoords is static, so the entity arrives as an argument. When the condition
            // fails, the vanilla coordinates are returned, red tint included.
            if ((wildfire.getShieldHealth() > 0 || wildfire.justBrokeShield) && !wildfire.tookBypassingDamage) {
                ci.setReturnValue(OverlayTexture.NO_OVERLAY);
            }
        }
    }
}
