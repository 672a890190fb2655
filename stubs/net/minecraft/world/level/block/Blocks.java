// Stand-in for the host's net.minecraft.world.level.block.Blocks.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.*;

public class Blocks {
    public static final Block AIR = register("air", new Block(Properties.of().air()));
    public static final Block VOID_AIR = register("void_air", new Block(Properties.of().air()));
    /**
     * A plain Block, so unlike the real chest it has no block entity or facing.
     */
    public static final Block CHEST = register("chest", new Block(Properties.of().strength(2.5F).noOcclusion()));
    public static final Block NETHER_BRICKS = register("nether_bricks", new Block(Properties.of().mapColor(MapColor.NETHER).requiresCorrectToolForDrops().strength(2.0F, 6.0F).sound(SoundType.NETHER_BRICKS)));
    public static final Block NETHER_BRICK_FENCE = register("nether_brick_fence", new FenceBlock(Properties.of().mapColor(MapColor.NETHER).requiresCorrectToolForDrops().strength(2.0F, 6.0F).sound(SoundType.NETHER_BRICKS)));
    /**
     * Plain Blocks here, where the real water and lava are liquid blocks with a level property.
     */
    public static final Block WATER = register("water", new Block(Properties.of().liquid(Fluids.WATER).strength(100.0F)));
    public static final Block LAVA = register("lava", new Block(Properties.of().liquid(Fluids.LAVA).strength(100.0F).lightLevel(state -> 15)));

    private static Block register(String id, Block block) { return Registry.register(BuiltInRegistries.BLOCK, id, block); }
}
