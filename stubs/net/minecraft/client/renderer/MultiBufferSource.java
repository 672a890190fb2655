// Stand-in for the host's net.minecraft.client.renderer.MultiBufferSource.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.model.geom.ModelPart;

public interface MultiBufferSource {
    VertexConsumer getBuffer(RenderType renderType);

    class BufferSource implements MultiBufferSource {
        public final List<DrawnPart> parts = new ArrayList<>();
        public final List<Vertex> vertices = new ArrayList<>();

        public int batchesEnded;

        public record DrawnPart(RenderType renderType, ModelPart part, PoseStack.Pose pose, int light, int overlay, int color) {
        }

        public static class Vertex {
            public final RenderType renderType;
            public final float x, y, z;
            public float red = 1.0F, green = 1.0F, blue = 1.0F, alpha = 1.0F;

            public Vertex(RenderType renderType, float x, float y, float z) {
                this.renderType = renderType; this.x = x; this.y = y; this.z = z;
            }
        }

        /**
         * Only counts calls; Minecraft's endBatch draws and clears the pending buffers.
         */
        public void endBatch() { batchesEnded++; }

        @Override
        public VertexConsumer getBuffer(RenderType type) {
            return new VertexConsumer() {
                public void addPart(ModelPart part, PoseStack.Pose pose, int light, int overlay, int color) {
                    parts.add(new DrawnPart(type, part, pose, light, overlay, color));
                }

                public VertexConsumer addVertex(float x, float y, float z) {
                    vertices.add(new Vertex(type, x, y, z));
                    return this;
                }

                public VertexConsumer setColor(float red, float green, float blue, float alpha) {
                    Vertex v = vertices.get(vertices.size() - 1);
                    v.red = red; v.green = green; v.blue = blue; v.alpha = alpha;
                    return this;
                }
            };
        }
    }
}
