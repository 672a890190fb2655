/*
 * Declares the mod's three blocks in a deferred block registry, each with its map colour,
 * note-block instrument, sound, strength and light rules. The frenzy spawner's light depends on
 * its frenzy_spawner_state property, while the other two always glow at full level.
 */
package com.raldalix.revotedwildfire.init;

import com.raldalix.revotedwildfire.blocks.CagedFireBlock;
import com.raldalix.revotedwildfire.blocks.CrucibleBlock;
import com.raldalix.revotedwildfire.blocks.FrenzySpawnerBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public class BlockInit {

    public static final DeferredRegister.Blocks REGISTER = DeferredRegister.createBlocks("revotedwildfire");

    /**
     * Light follows the state: 1 gives 4, 2 gives 8, and 0 or 3 give 0. Strength 50 makes it very
     * slow to break, and drops need the right tool.
     */
    public static final DeferredBlock<Block> FRENZY_SPAWNER = REGISTER.registerBlock("frenzy_spawner", FrenzySpawnerBlock::new, BlockBehaviour.Properties.of().mapColor(MapColor.NETHER).instrument(NoteBlockInstrument.BASEDRUM).requiresCorrectToolForDrops().strength(50f).lightLevel(state -> state.getValue(BlockStatePropertyInit.FRENZY_SPAWNER_STATE) == 1 ? 4 : state.getValue(BlockStatePropertyInit.FRENZY_SPAWNER_STATE) == 2 ? 8 : 0).sound(SoundType.NETHER_BRICKS));
    /**
     * noOcclusion lets neighbouring faces render through the block's partial shape, and
     * forceSolidOn still makes it count as solid.
     */
    public static final DeferredBlock<Block> CRUCIBLE = REGISTER.registerBlock("crucible", CrucibleBlock::new, BlockBehaviour.Properties.of().mapColor(MapColor.NETHER).forceSolidOn().instrument(NoteBlockInstrument.HAT).sound(SoundType.NETHERITE_BLOCK).strength(8f).lightLevel(state -> 15).noOcclusion());
    /**
     * Light level is a constant 15. Supplying never as the conductor predicate stops the block
     * from passing redstone power through itself.
     */
    public static final DeferredBlock<Block> CAGED_FIRE = REGISTER.registerBlock("caged_fire", CagedFireBlock::new, BlockBehaviour.Properties.of().mapColor(MapColor.QUARTZ).instrument(NoteBlockInstrument.HAT).strength(1f).sound(SoundType.NETHER_BRICKS).noOcclusion().lightLevel(state -> 15).isRedstoneConductor(BlockInit::never));

    /**
     * Matches the three-argument state predicate signature that isRedstoneConductor expects, and
     * answers false for every state.
     */
    private static boolean never(BlockState state, BlockGetter blockGetter, BlockPos pos) {
        return false;
    }
}
