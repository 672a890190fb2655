// Stand-in for the host's net.minecraft.server.level.ServerLevel.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.*;

public class ServerLevel extends Level implements WorldGenLevel {
    public final StructureManager structureManager = new StructureManager();

    public ServerLevel() { super(false); }
    public ServerLevel getLevel() { return this; }
    public StructureManager structureManager() { return structureManager; }
    public Iterable<Entity> getAllEntities() { return new ArrayList<>(entities); }

    public List<ServerPlayer> players() {
        List<ServerPlayer> list = new ArrayList<>();
        for (Entity e : entities) if (e instanceof ServerPlayer p && !p.isRemoved()) list.add(p);
        return list;
    }

    public <T extends ParticleOptions> int sendParticles(T type, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
        // Only records the particle and returns count, where the game sends it to players and
        // returns how many it reached.
        particles.add(new AddedParticle(type, x, y, z, xDist, yDist, zDist, speed, count));
        return count;
    }

    public boolean tryAddFreshEntityWithPassengers(Entity entity) {
        if (entities.contains(entity)) return false;
        addFreshEntity(entity);
        for (Entity passenger : entity.getIndirectPassengers()) addFreshEntity(passenger);
        return true;
    }
}
