/*
 * Makes the crucible's item form draw through a custom block-entity-style item renderer.
 * initializeClient hands NeoForge one shared IClientItemExtensions instance. Its getCustomRenderer
 * builds a renderer on first use from the running client's block entity render dispatcher and
 * entity models, then returns that same renderer for every later draw.
 */
package com.raldalix.revotedwildfire.items;

import com.raldalix.revotedwildfire.renderers.items.WDYVFBlockEntityWithoutLevelRenderer;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;
import net.neoforged.neoforge.common.util.Lazy;

public class CrucibleItem extends BlockItem {

    public CrucibleItem(Block block, Item.Properties properties) {
        super(block, properties);
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(CrucibleItemRenderer.RENDERER);
    }

    private static final class CrucibleItemRenderer implements IClientItemExtensions {
        private static final CrucibleItemRenderer RENDERER = new CrucibleItemRenderer();
        /**
         * Lazy delays the constructor until the first getCustomRenderer call, so
         * Minecraft.getInstance() is read only when rendering is first asked for, not when the
         * class loads. The result is cached, so all crucible stacks share one renderer.
         */
        static final Lazy<BlockEntityWithoutLevelRenderer> renderer = Lazy.of(() -> new WDYVFBlockEntityWithoutLevelRenderer(Minecraft.getInstance().getBlockEntityRenderDispatcher(), Minecraft.getInstance().getEntityModels()));

        @Override
        public BlockEntityWithoutLevelRenderer getCustomRenderer() {
            return renderer.get();
        }
    }
}
