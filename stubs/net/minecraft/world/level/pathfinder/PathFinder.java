// Stand-in for the host's net.minecraft.world.level.pathfinder.PathFinder (no search is rebuilt).
package net.minecraft.world.level.pathfinder;

public class PathFinder {
    public final NodeEvaluator nodeEvaluator;
    public final int maxVisitedNodes;

    public PathFinder(NodeEvaluator nodeEvaluator, int maxVisitedNodes) {
        this.nodeEvaluator = nodeEvaluator;
        this.maxVisitedNodes = maxVisitedNodes;
    }
}
