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
    private boolean replaceable(BlockPos pos) { return level.getBlockState(pos).isAir() || !level.getFluidState(pos).isEmpty(); }
    // The clicked block when it can be replaced (air or liquid), else the block beside the clicked face.
    public BlockPos getClickedPos() { return replaceable(super.getClickedPos()) ? super.getClickedPos() : super.getClickedPos().relative(hitResult.getDirection()); }
    public boolean canPlace() { return replaceable(getClickedPos()); }

    // The axis direction closest to where the player looks, from its pitch and yaw; DOWN without a player.
    public Direction getNearestLookingDirection() {
        if (player == null) return Direction.DOWN;
        double pitch = Math.toRadians(player.getXRot()), yaw = Math.toRadians(player.getYRot());
        return nearest(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }
}
