/*
 * Draws an extra overlay texture on screen whenever the lava fluid type's client extension renders
 * its overlay.
 */
package com.raldalix.revotedwildfire.mixin;

import com.raldalix.revotedwildfire.util.OverlayUtils;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.neoforged.neoforge.client.extensions.common.IClientFluidTypeExtensions;
import net.neoforged.neoforge.common.NeoForgeMod;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(IClientFluidTypeExtensions.class)
public interface IClientFluidTypeExtensionsMixin {

    @Inject(at = @At("HEAD"), method = "renderOverlay", cancellable = true)
    private void addVisionOverlayUnderLava(Minecraft mc, PoseStack stack, CallbackInfo ci) {
        // Identity check: only the extension object registered for lava triggers the overlay.
        // Other fluids run the default method unchanged, and lava's default rendering still
        // follows because nothing is cancelled.
        if (IClientFluidTypeExtensions.of(NeoForgeMod.LAVA_TYPE.value()) == this) {
            OverlayUtils.renderFluid(mc, stack, OverlayUtils.UNDER_LAVA, 0.25F);
        }
    }
}
