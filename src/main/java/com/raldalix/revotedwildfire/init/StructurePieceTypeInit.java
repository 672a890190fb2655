/*
 * Registers two nether fortress piece types, so saved pieces can be rebuilt from NBT through their
 * constructors.
 */
package com.raldalix.revotedwildfire.init;

import com.raldalix.revotedwildfire.structures.WDYVFNetherFortressPieces;

import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;
import net.neoforged.neoforge.registries.DeferredRegister;

public class StructurePieceTypeInit {
    public static final DeferredRegister<StructurePieceType> REGISTER = DeferredRegister.create(Registries.STRUCTURE_PIECE, "revotedwildfire");

    /**
     * Saved pieces store this type's id,
     * revotedwildfire:nether_fortress_castle_corridor_t_monster_throne, so renaming it stops
     * already generated pieces from reloading.
     */
    public static final Supplier<StructurePieceType> NETHER_FORTRESS_CASTLE_CORRIDOR_T_MONSTER_THRONE = REGISTER.register("nether_fortress_castle_corridor_t_monster_throne", createContextlessType(WDYVFNetherFortressPieces.CastleCorridorTMonsterThronePiece::new));
    public static final Supplier<StructurePieceType> NETHER_FORTRESS_TOWER = REGISTER.register("nether_fortress_tower", createContextlessType(WDYVFNetherFortressPieces.TowerPiece::new));

    /**
     * Adapts a ContextlessType to the register overload that takes a name; it ignores the
     * ResourceLocation passed in and returns the same instance every time.
     */
    public static Function<ResourceLocation, StructurePieceType.ContextlessType> createContextlessType(StructurePieceType.ContextlessType type) {
        return location -> type;
    }
}
