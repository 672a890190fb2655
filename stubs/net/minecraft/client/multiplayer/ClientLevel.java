// Stand-in for the host's net.minecraft.client.multiplayer.ClientLevel.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    public ClientLevel() {
        super(true);
        // Unlike Minecraft, building a level makes it the client's current one.
        Minecraft.getInstance().setLevel(this);
    }

    public void addEntity(Entity entity) {
        if (entities.contains(entity)) return;
        entities.add(entity);
        entity.onAddedToLevel();
    }

    @Override
    public boolean addFreshEntity(Entity entity) {
        addEntity(entity);
        return true;
    }

    @Override
    public void addParticle(ParticleOptions options, double x, double y, double z, double xd, double yd, double zd) {
        super.addParticle(options, x, y, z, xd, yd, zd);
        Minecraft mc = Minecraft.getInstance();
        if (mc.level == this) mc.particleEngine.createParticle(options, x, y, z, xd, yd, zd);
    }
}
