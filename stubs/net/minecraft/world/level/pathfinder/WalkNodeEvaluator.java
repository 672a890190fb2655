// Stand-in for the host's net.minecraft.world.level.pathfinder.WalkNodeEvaluator.
package net.minecraft.world.level.pathfinder;

import javax.annotation.Nullable;

public class WalkNodeEvaluator extends NodeEvaluator {
    /**
     * Minecraft also rejects closed nodes and accepts any neighbor from a node whose malus is
     * negative.
     */
    @Override
    protected boolean isNeighborValid(@Nullable Node neighbor, Node node) {
        if (neighbor == null) return false;
        neighbor.type = getPathType(neighbor);
        neighbor.costMalus = mob.getPathfindingMalus(neighbor.type);
        return neighbor.costMalus >= 0.0F;
    }

    protected boolean isDiagonalValid(Node root, @Nullable Node xNode, @Nullable Node zNode) {
        return xNode != null && zNode != null && xNode.y <= root.y && zNode.y <= root.y;
    }

    protected boolean isDiagonalValid(@Nullable Node node) {
        return node != null && node.costMalus >= 0.0F;
    }
}
