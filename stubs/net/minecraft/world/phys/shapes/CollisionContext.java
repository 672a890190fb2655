// Stand-in for the host's net.minecraft.world.phys.shapes.CollisionContext.
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
    static CollisionContext empty() { return new CollisionContext() {}; }
}
