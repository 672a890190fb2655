// Stand-in for the host's net.minecraft.world.level.block.state.BlockBehaviour.
package net.minecraft.world.level.block.state;

import com.mojang.serialization.MapCodec;
import java.util.function.ToIntFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.*;

public abstract class BlockBehaviour {
    public final Properties properties;

    protected BlockBehaviour(Properties properties) { this.properties = properties; }
    protected abstract MapCodec<? extends Block> codec();
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) { return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION; }
    protected RenderShape getRenderShape(BlockState state) { return RenderShape.MODEL; }
    protected BlockState rotate(BlockState state, Rotation rotation) { return state; }
    protected BlockState mirror(BlockState state, Mirror mirror) { return state; }
    /**
     * The real default returns the full block regardless of collision; here a no-collision block
     * gets an empty shape.
     */
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return properties.hasCollision ? Shapes.block() : Shapes.empty(); }
    protected VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return properties.hasCollision ? getShape(state, level, pos, context) : Shapes.empty(); }
    protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {}

    public static class Properties {
        public MapColor mapColor = MapColor.NONE;
        public NoteBlockInstrument instrument = NoteBlockInstrument.HARP;
        public boolean requiresCorrectToolForDrops, forceSolidOn, isAir, canOcclude = true, hasCollision = true;
        public float destroyTime, explosionResistance;
        public ToIntFunction<BlockState> lightEmission = state -> 0;
        public SoundType soundType = SoundType.STONE;
        public Fluid fluid = Fluids.EMPTY;
        /**
         * The real default tests whether the collision shape is a full block, not occlusion and
         * air.
         */
        public StatePredicate isRedstoneConductor = (state, level, pos) -> state.getBlock().properties.canOcclude && !state.isAir();

        public static Properties of() { return new Properties(); }
        public Properties mapColor(MapColor mapColor) { this.mapColor = mapColor; return this; }
        public Properties instrument(NoteBlockInstrument instrument) { this.instrument = instrument; return this; }
        public Properties requiresCorrectToolForDrops() { this.requiresCorrectToolForDrops = true; return this; }
        public Properties strength(float strength) { return strength(strength, strength); }

        public Properties strength(float destroyTime, float explosionResistance) {
            this.destroyTime = destroyTime;
            this.explosionResistance = explosionResistance;
            return this;
        }

        public Properties lightLevel(ToIntFunction<BlockState> lightEmission) { this.lightEmission = lightEmission; return this; }
        public Properties sound(SoundType soundType) { this.soundType = soundType; return this; }
        public Properties forceSolidOn() { this.forceSolidOn = true; return this; }
        public Properties noOcclusion() { this.canOcclude = false; return this; }
        public Properties noCollission() { this.hasCollision = false; return noOcclusion(); }

        /**
         * Also turns collision off, which the real liquid() does not, and the real one takes no
         * fluid.
         */
        public Properties liquid(Fluid fluid) { this.fluid = fluid; return noCollission(); }
        /**
         * The real air() only sets isAir; here it also removes collision and occlusion.
         */
        public Properties air() { this.isAir = true; return noCollission(); }
        public Properties isRedstoneConductor(StatePredicate predicate) { this.isRedstoneConductor = predicate; return this; }
    }

    @FunctionalInterface
    public interface StatePredicate {
        boolean test(BlockState state, BlockGetter level, BlockPos pos);
    }
}
