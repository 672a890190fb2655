// Stand-in for the host's com.mojang.blaze3d.vertex.VertexConsumer.
package com.mojang.blaze3d.vertex;

import net.minecraft.client.model.geom.ModelPart;

public interface VertexConsumer {

    void addPart(ModelPart part, PoseStack.Pose pose, int light, int overlay, int color);

    VertexConsumer addVertex(float x, float y, float z);

    VertexConsumer setColor(float red, float green, float blue, float alpha);

    default VertexConsumer addVertex(PoseStack.Pose pose, float x, float y, float z) {
        return addVertex((float) (pose.x + x * pose.xScale), (float) (pose.y + y * pose.yScale), (float) (pose.z + z * pose.zScale));
    }

    default VertexConsumer setColor(int r, int g, int b, int a) { return setColor(r / 255.0F, g / 255.0F, b / 255.0F, a / 255.0F); }
    default VertexConsumer setColor(int argb) { return setColor(argb >> 16 & 255, argb >> 8 & 255, argb & 255, argb >>> 24); }
    /**
     * setUv and setLight ignore their values in this stub, whereas the real consumer writes them
     * to the vertex.
     */
    default VertexConsumer setUv(float u, float v) { return this; }
    default VertexConsumer setLight(int light) { return this; }
}
