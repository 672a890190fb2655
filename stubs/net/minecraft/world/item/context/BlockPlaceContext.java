// Stand-in for the host's net.minecraft.world.item.context.BlockPlaceContext.
package net.minecraft.world.item.context;

import net.minecraft.core.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class BlockPlaceContext extends UseOnContext {
    public BlockPlaceContext(Level level, Player player, InteractionHand hand, ItemStack stack, BlockHitResult hit) { super(level, player, hand, stack, hit); }
    public BlockPlaceContext(UseOnContext context) { this(context.level, context.player, context.hand, context.itemStack, context.hitResult); }
    /**
     * Only air or a fluid counts as replaceable here; the game asks the block state whether this
     * placement can replace it.
     */
    private boolean replaceable(BlockPos pos) { return level.getBlockState(pos).isAir() || !level.getFluidState(pos).isEmpty(); }

    public BlockPos getClickedPos() { return replaceable(super.getClickedPos()) ? super.getClickedPos() : super.getClickedPos().relative(hitResult.getDirection()); }
    public boolean canPlace() { return replaceable(getClickedPos()); }

    public Direction getNearestLookingDirection() {
        if (player == null) return Direction.DOWN;
        double pitch = Math.toRadians(player.getXRot()), yaw = Math.toRadians(player.getYRot());
        return nearest(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }
}
