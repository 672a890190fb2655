/*
 * Declares the deferred registry for the mod's block entity types. Each type ties a block entity
 * constructor to the one block that may host it.
 */
package com.raldalix.revotedwildfire.init;

import com.raldalix.revotedwildfire.blocks.blockentities.CrucibleBlockEntity;
import com.raldalix.revotedwildfire.blocks.blockentities.FrenzySpawnerBlockEntity;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredRegister;

public class BlockEntityTypeInit {

    public static final DeferredRegister<BlockEntityType<?>> REGISTER = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "revotedwildfire");

    /**
     * BlockInit.FRENZY_SPAWNER.get() sits inside the lambda, so it resolves only when this type is
     * created, after the blocks exist. build(null) supplies no data-fixer type.
     */
    public static final Supplier<BlockEntityType<FrenzySpawnerBlockEntity>> FRENZY_SPAWNER = REGISTER.register("frenzy_spawner", () -> BlockEntityType.Builder.of(FrenzySpawnerBlockEntity::new, BlockInit.FRENZY_SPAWNER.get()).build(null));
    public static final Supplier<BlockEntityType<CrucibleBlockEntity>> CRUCIBLE = REGISTER.register("crucible", () -> BlockEntityType.Builder.of(CrucibleBlockEntity::new, BlockInit.CRUCIBLE.get()).build(null));

}
