// Stand-in for the host's net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.world.level.block.entity.BlockEntity;

@FunctionalInterface
public interface BlockEntityRendererProvider<T extends BlockEntity> {
    BlockEntityRenderer<T> create(Context context);

    /**
     * Carries only two services; Minecraft's also holds block, item and font renderers.
     */
    class Context {
        private final EntityRenderDispatcher entityRenderer;
        private final EntityModelSet modelSet;

        public Context(EntityRenderDispatcher entityRenderer, EntityModelSet modelSet) {
            this.entityRenderer = entityRenderer;
            this.modelSet = modelSet;
        }

        public EntityRenderDispatcher getEntityRenderer() { return entityRenderer; }
        public EntityModelSet getModelSet() { return modelSet; }
    }
}
