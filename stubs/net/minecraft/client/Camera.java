// Stand-in for the host's net.minecraft.client.Camera.
package net.minecraft.client;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockGetter;
import net.neoforged.neoforge.fluids.FluidType;
import net.minecraft.world.level.material.FogType;
import net.neoforged.neoforge.common.NeoForgeMod;

public class Camera {
    public BlockGetter level;
    public Entity entity;


    public Entity getEntity() { return entity; }

    /**
     * Never gives POWDER_SNOW, unlike Minecraft, and reads the entity's eye rather than the camera
     * position.
     */
    public FogType getFluidInCamera() {
        if (level == null) return FogType.NONE;
        FluidType fluid = level.getFluidState(BlockPos.containing(entity.getX(), entity.getEyeY(), entity.getZ())).getFluidType();
        return fluid == NeoForgeMod.LAVA_TYPE.value() ? FogType.LAVA : fluid == NeoForgeMod.WATER_TYPE.value() ? FogType.WATER : FogType.NONE;
    }
}
