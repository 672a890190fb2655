// Stand-in for the host's net.neoforged.neoforge.common.extensions.IEntityExtension.
package net.neoforged.neoforge.common.extensions;

import net.minecraft.world.entity.Entity;

public interface IEntityExtension {
    default Entity self() {
        return (Entity) this;
    }
}
