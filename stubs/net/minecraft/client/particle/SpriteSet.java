// Stand-in for the host's net.minecraft.client.particle.SpriteSet (no texture atlas here: it names its particle type).
package net.minecraft.client.particle;

import net.minecraft.resources.ResourceLocation;

public interface SpriteSet {
    ResourceLocation location();
}
