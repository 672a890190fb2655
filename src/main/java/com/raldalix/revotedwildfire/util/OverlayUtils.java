package com.raldalix.revotedwildfire.util;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

public class OverlayUtils {
    public static final ResourceLocation UNDER_LAVA = ResourceLocation.fromNamespaceAndPath("revotedwildfire", "textures/misc/under_lava.png");

    /**
     * Draws the texture over the whole view at the given opacity: a quad from -1 to 1 at depth
     * -0.5, as the game's own underwater overlay.
     */
    public static void renderFluid(Minecraft minecraft, PoseStack poseStack, ResourceLocation texture, float alpha) {
        MultiBufferSource.BufferSource bufferSource = minecraft.renderBuffers().bufferSource();
        VertexConsumer consumer = bufferSource.getBuffer(RenderType.text(texture));
        PoseStack.Pose pose = poseStack.last();
        // 0xF000F0 is full brightness, so the overlay is not darkened by the light around.
        consumer.addVertex(pose, -1.0f, -1.0f, -0.5f).setColor(1.0f, 1.0f, 1.0f, alpha).setUv(1.0f, 1.0f).setLight(0xF000F0);
        consumer.addVertex(pose, 1.0f, -1.0f, -0.5f).setColor(1.0f, 1.0f, 1.0f, alpha).setUv(0.0f, 1.0f).setLight(0xF000F0);
        consumer.addVertex(pose, 1.0f, 1.0f, -0.5f).setColor(1.0f, 1.0f, 1.0f, alpha).setUv(0.0f, 0.0f).setLight(0xF000F0);
        consumer.addVertex(pose, -1.0f, 1.0f, -0.5f).setColor(1.0f, 1.0f, 1.0f, alpha).setUv(1.0f, 0.0f).setLight(0xF000F0);
        bufferSource.endBatch();
    }
}
