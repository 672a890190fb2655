// Stand-in for the host's net.neoforged.neoforge.common.extensions.ILivingEntityExtension.
package net.neoforged.neoforge.common.extensions;

import net.minecraft.world.entity.LivingEntity;
import net.neoforged.neoforge.fluids.FluidType;

public interface ILivingEntityExtension extends IEntityExtension {
    @Override
    default LivingEntity self() {
        return (LivingEntity) this;
    }

    default boolean canSwimInFluidType(FluidType type) {
        return type.canSwim(self());
    }
}
