// Stand-in for the host's net.minecraft.client.renderer.FogRenderer.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.shaders.FogShape;
import com.mojang.blaze3d.systems.RenderSystem;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Camera;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.material.FogType;

public class FogRenderer {

    /**
     * Starts empty here; Minecraft lists the blindness and darkness fog functions.
     */
    public static final List<MobEffectFogFunction> MOB_EFFECT_FOG = new ArrayList<>();

    public enum FogMode { FOG_SKY, FOG_TERRAIN }

    public static class FogData {
        public final FogMode mode;
        public float start, end;
        public FogShape shape = FogShape.SPHERE;

        public FogData(FogMode mode) { this.mode = mode; }
    }

    public interface MobEffectFogFunction {
        boolean isEnabled(LivingEntity entity, float partialTick);

        void setupFog(FogData fogData, LivingEntity entity, float farPlaneDistance, float partialTick);
    }

    public static MobEffectFogFunction getPriorityFogFunction(Entity entity, float partialTick) {
        if (!(entity instanceof LivingEntity living)) return null;
        return MOB_EFFECT_FOG.stream().filter(f -> f.isEnabled(living, partialTick)).findFirst().orElse(null);
    }

    /**
     * Ignores shouldCreateFog and has no water or powder snow case, unlike Minecraft.
     */
    public static void setupFog(Camera camera, FogMode fogMode, float farPlaneDistance, boolean shouldCreateFog, float partialTick) {
        FogType fogtype = camera.getFluidInCamera();
        Entity entity = camera.getEntity();
        FogData fogData = new FogData(fogMode);
        MobEffectFogFunction fogfunction = getPriorityFogFunction(entity, partialTick);
        if (fogtype == FogType.LAVA) {
            // Fire resistance is not checked here, unlike Minecraft.
            fogData.start = entity.isSpectator() ? -8.0F : 0.25F;
            fogData.end = entity.isSpectator() ? farPlaneDistance * 0.5F : 1.0F;
        } else if (fogfunction != null) {
            fogfunction.setupFog(fogData, (LivingEntity) entity, farPlaneDistance, partialTick);
        } else {
            fogData.start = fogMode == FogMode.FOG_SKY ? 0.0F : farPlaneDistance * 0.75F;
            fogData.end = farPlaneDistance;
        }

        RenderSystem.setShaderFogStart(fogData.start);
        RenderSystem.setShaderFogEnd(fogData.end);
        RenderSystem.setShaderFogShape(fogData.shape);
    }
}
