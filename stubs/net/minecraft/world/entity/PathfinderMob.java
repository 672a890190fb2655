// Stand-in for the host's net.minecraft.world.entity.PathfinderMob.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public abstract class PathfinderMob extends Mob {
    public BlockPos restrictCenter = BlockPos.ZERO;
    public float restrictRadius = -1.0F;

    protected PathfinderMob(EntityType<? extends PathfinderMob> type, Level level) {
        super(type, level);
    }

    public boolean isWithinRestriction() { return restrictRadius == -1.0F || restrictCenter.distSqr(blockPosition()) < restrictRadius * restrictRadius; }
}
