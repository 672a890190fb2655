/*
 * Changes how nether fortress pieces write blocks during generation. Plain air that a piece places
 * is swapped for VOID_AIR. Its downward column fills end when they reach a VOID_AIR block. Both
 * hooks check the runtime type with instanceof, so pieces of other structures are unaffected.
 */
package com.raldalix.revotedwildfire.mixin;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.structures.NetherFortressPieces;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.LocalCapture;

@Mixin(StructurePiece.class)
public abstract class StructurePieceMixin {
    /**
     * Fires before the setBlock call in fillColumnDown. CAPTURE_FAILHARD hands over the method's
     * MutableBlockPos cursor and fails at load if the locals do not match. Cancelling returns from
     * fillColumnDown, so the whole column stops at the first VOID_AIR rather than skipping just
     * that block.
     */
    @Inject(method = "fillColumnDown", cancellable = true, at = @At(value = "INVOKE", target = "setBlock"), locals = LocalCapture.CAPTURE_FAILHARD)
    private void revotedwildfire_stopNetherFortressLegsFromSpawningOnCaveAir(WorldGenLevel level, BlockState state, int x, int y, int z, BoundingBox box, CallbackInfo ci, BlockPos.MutableBlockPos mutableblockpos) {
        // The cast to Object is needed because the mixin type is unrelated to NetherBridgePiece at
        // compile time, so a direct instanceof would not compile.
        if ((Object) this instanceof NetherFortressPieces.NetherBridgePiece && level.getBlockState(mutableblockpos).getBlock() == Blocks.VOID_AIR)
            ci.cancel();
    }

    /**
     * Rewrites the state argument of the six-parameter placeBlock overload before the method uses
     * it.
     */
    @ModifyVariable(method = "placeBlock(Lnet/minecraft/world/level/WorldGenLevel;Lnet/minecraft/world/level/block/state/BlockState;IIILnet/minecraft/world/level/levelgen/structure/BoundingBox;)V", at = @At(value = "HEAD"), ordinal = 0)
    private BlockState revotedwildfire_turnAirToCaveAirInNetherFortresses(BlockState blockstate) {
        // Compares by identity with AIR's default state, so only that exact state is replaced and
        // every other state passes through unchanged.
        return (Object) this instanceof NetherFortressPieces.NetherBridgePiece && blockstate == Blocks.AIR.defaultBlockState() ? Blocks.VOID_AIR.defaultBlockState() : blockstate;
    }
}
