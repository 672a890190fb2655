// Stand-in for the host's net.minecraft.world.entity.ai.navigation.PathNavigation.
package net.minecraft.world.entity.ai.navigation;

import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.Node;
import net.minecraft.world.level.pathfinder.NodeEvaluator;
import net.minecraft.world.level.pathfinder.PathFinder;
import net.minecraft.world.phys.Vec3;

public abstract class PathNavigation {
    public final Mob mob;
    public final Level level;
    public NodeEvaluator nodeEvaluator;
    public final PathFinder pathFinder;
    @Nullable public Vec3 targetPos;
    @Nullable public Entity targetEntity;
    public double speedModifier;

    public PathNavigation(Mob mob, Level level) {
        this.mob = mob;
        this.level = level;
        // Fixed at 768; the real navigation derives this from follow range times 16.
        this.pathFinder = createPathFinder(768);
        this.nodeEvaluator.mob = mob;
    }

    protected abstract PathFinder createPathFinder(int maxVisitedNodes);

    public boolean moveTo(double x, double y, double z, double speed) {
        targetEntity = null;
        targetPos = new Vec3(x, y, z);
        speedModifier = speed;
        // Reports success without pathfinding; the real moveTo returns false when no path exists.
        return true;
    }

    public boolean moveTo(Entity entity, double speed) {
        moveTo(entity.getX(), entity.getY(), entity.getZ(), speed);
        targetEntity = entity;
        return true;
    }

    public boolean isDone() { return targetPos == null; }
    public boolean isInProgress() { return !isDone(); }
    @Nullable public Vec3 getTargetPos() { return targetPos; }
    public void stop() { targetPos = null; targetEntity = null; }

    public void tick() {
        if (isDone()) return;
        if (targetEntity != null) targetPos = targetEntity.position();
        double dx = targetPos.x - mob.getX(), dz = targetPos.z - mob.getZ(), dist = Math.sqrt(dx * dx + dz * dz);
        if (dist < 0.5) { stop(); return; }
        double step = Math.min(dist, speedModifier * mob.getAttributeValue(Attributes.MOVEMENT_SPEED));
        double nx = mob.getX() + dx / dist * step, nz = mob.getZ() + dz / dist * step;
        Node from = new Node(mob.blockPosition()), to = new Node(net.minecraft.core.BlockPos.containing(nx, mob.getY(), nz));
        if (!from.equals(to) && !nodeEvaluator.isStepValid(to, from)) { stop(); return; }
        mob.setYRot((float) (Math.atan2(dz, dx) * 180.0 / Math.PI) - 90.0F);
        // Moves in a straight line by setting the position; the real navigation steers the move
        // control along path nodes.
        mob.setPos(nx, mob.getY(), nz);
    }
}
