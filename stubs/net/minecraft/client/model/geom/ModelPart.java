// Stand-in for the host's net.minecraft.client.model.geom.ModelPart.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import org.joml.Quaternionf;

public class ModelPart {
    public float x, y, z, xRot, yRot, zRot;
    public boolean visible = true;
    public final List<Cube> cubes;
    public final Map<String, ModelPart> children;

    public String name = "root";

    public record Cube(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {
    }

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
        this.cubes = cubes;
        this.children = children;
    }

    public void setRotation(float xRot, float yRot, float zRot) { this.xRot = xRot; this.yRot = yRot; this.zRot = zRot; }
    public void render(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay) { render(poseStack, buffer, packedLight, packedOverlay, -1); }

    public ModelPart getChild(String name) {
        ModelPart part = children.get(name);
        if (part == null) throw new NoSuchElementException("Can't find part " + name);
        return part;
    }

    public void translateAndRotate(PoseStack poseStack) {
        poseStack.translate(x / 16.0F, y / 16.0F, z / 16.0F);
        if (zRot != 0.0F) poseStack.mulPose(new Quaternionf().rotationZ(zRot));
        if (yRot != 0.0F) poseStack.mulPose(new Quaternionf().rotationY(yRot));
        if (xRot != 0.0F) poseStack.mulPose(new Quaternionf().rotationX(xRot));
    }

    public void render(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
        if (!visible) return;
        poseStack.pushPose();
        translateAndRotate(poseStack);
        // Records the part and a copy of its pose rather than emitting cube vertices as Minecraft
        // does; parts with no cubes or children are recorded too, which Minecraft skips.
        buffer.addPart(this, poseStack.last().copy(), packedLight, packedOverlay, color);
        for (ModelPart child : children.values()) child.render(poseStack, buffer, packedLight, packedOverlay, color);
        poseStack.popPose();
    }
}
