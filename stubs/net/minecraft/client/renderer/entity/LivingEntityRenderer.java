// Stand-in for the host's net.minecraft.client.renderer.entity.LivingEntityRenderer.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M> {
    public M model;
    public final List<RenderLayer<T, M>> layers = new ArrayList<>();

    public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        this.model = model;
        this.shadowRadius = shadowRadius;
    }

    public final boolean addLayer(RenderLayer<T, M> layer) { return layers.add(layer); }
    public M getModel() { return model; }
    public float getWhiteOverlayProgress(T entity, float partialTicks) { return 0.0F; }

    @Override
    public void render(T entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.pushPose();
        poseStack.scale(-1.0F, -1.0F, 1.0F);
        poseStack.translate(0.0F, -1.501F, 0.0F);
        float ageInTicks = entity.tickCount + partialTicks;
        // Limb swing, swing amount and head yaw are always 0 here and body rotation is never
        // applied; the game derives them from the entity's walk animation and rotations.
        model.setupAnim(entity, 0.0F, 0.0F, ageInTicks, 0.0F, entity.getXRot());
        if (!entity.isInvisible()) {
            int overlay = getOverlayCoords(entity, getWhiteOverlayProgress(entity, partialTicks));
            model.renderToBuffer(poseStack, buffer.getBuffer(model.renderType(getTextureLocation(entity))), packedLight, overlay);
        }
        if (!entity.isSpectator()) {
            for (RenderLayer<T, M> layer : layers) layer.render(poseStack, buffer, packedLight, entity, 0.0F, 0.0F, partialTicks, ageInTicks, 0.0F, entity.getXRot());
        }
        poseStack.popPose();
        super.render(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    public static int getOverlayCoords(LivingEntity livingEntity, float whiteOverlayProgress) {
        return OverlayTexture.pack(OverlayTexture.u(whiteOverlayProgress), OverlayTexture.v(livingEntity.hurtTime > 0 || livingEntity.deathTime > 0));
    }
}
