/*
 * Server-side checks that decide whether a frenzy is active in a fortress, how strong it is and
 * how many Wildfires are inside. A fortress is a structure tagged SUPPORTS_FRENZY found at an
 * entity's block position. Membership goes through isEntityInFortress, which inflates each piece's
 * bounding box by a margin: 128 blocks for players and 20 for Wildfires. A frenzy counts as active
 * while a non-spectator player inside has the Frenzy Omen effect. checkFrenzyDespawnRules reports
 * a mob for despawn once that stops or the mob is in lava.
 */
package com.raldalix.revotedwildfire.util;

import com.raldalix.revotedwildfire.init.EntityTypeInit;
import com.raldalix.revotedwildfire.init.MobEffectInit;
import com.raldalix.revotedwildfire.init.TagInit;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.levelgen.structure.StructureStart;

public class FrenzyUtils {
    public static boolean isValidPlayerInFortress(StructureStart fortress, ServerLevel serverLevel) {
        boolean found = false;
        for (ServerPlayer serverPlayer : serverLevel.players()) {
            // Stops at the first player who is inside, not spectating and affected by the omen.
            if (isEntityInFortress(fortress, serverPlayer, 128) && !serverPlayer.isSpectator() && serverPlayer.hasEffect(MobEffectInit.FRENZY_OMEN)) {
                found = true;
                break;
            }
        }
        return found;
    }

    public static int frenzyOmenLevel(StructureStart fortress, ServerLevel serverLevel) {
        List<Integer> levels = Lists.newArrayList();
        for (ServerPlayer serverPlayer : serverLevel.players()) {
            // Uses the same filter as isValidPlayerInFortress. getEffect is reached only after
            // hasEffect passes, so it returns an instance.
            if (isEntityInFortress(fortress, serverPlayer, 128) && !serverPlayer.isSpectator() && serverPlayer.hasEffect(MobEffectInit.FRENZY_OMEN))
                levels.add(serverPlayer.getEffect(MobEffectInit.FRENZY_OMEN).getAmplifier());
        }
        // Example: players with amplifiers 0 and 2 give 2. When no player qualifies, the result is
        // -1.
        return levels.isEmpty() ? -1 : Collections.max(levels);
    }

    public static int fortressWildfireCount(StructureStart fortress, ServerLevel serverLevel) {
        int wildfires = 0;
        // Scans every entity in the level, not just those near the fortress, so the cost grows
        // with the level's entity count.
        for (Entity entity : serverLevel.getAllEntities()) {
            if (entity.getType() == EntityTypeInit.WILDFIRE.get() && isEntityInFortress(fortress, entity, 20)) {
                wildfires++;
            }
        }
        return wildfires;
    }

    public static boolean isInFortressWithActiveOminousFrenzy(Entity entity) {
        if (entity != null && !entity.isRemoved() && entity.isAlive() && entity.level() instanceof ServerLevel serverLevel) {
            StructureStart structure = serverLevel.structureManager().getStructureWithPieceAt(entity.blockPosition(), TagInit.Structures.SUPPORTS_FRENZY);
            // An invalid start means no tagged structure covers the position, so the result is
            // false.
            return structure.isValid() && isValidPlayerInFortress(structure, serverLevel);
        }
        return false;
    }

    public static boolean isEntityInFortress(StructureStart fortress, Entity entity, int inflate) {
        // Requires a live entity in a server level. Client-side entities and removed or dead ones
        // always give false.
        return entity != null && !entity.isRemoved() && entity.isAlive() && entity.level() instanceof ServerLevel serverLevel && MiscUtils.structureHasPieceAtInflatable(entity.blockPosition(), fortress, inflate);
    }

    public static boolean isEntityInAnyFortress(Entity entity) {
        return entity != null && !entity.isRemoved() && entity.isAlive() && entity.level() instanceof ServerLevel serverLevel && serverLevel.structureManager().getStructureWithPieceAt(entity.blockPosition(), TagInit.Structures.SUPPORTS_FRENZY).isValid();
    }

    public static boolean checkFrenzyDespawnRules(Entity entity) {
        // True when the entity is in lava or no active frenzy covers it. A dead or removed entity
        // also counts as not covered.
        return entity.isInLava() || !isInFortressWithActiveOminousFrenzy(entity);
    }

    /**
     * Static map of fortress starts keyed by block position, shared by every caller of this class.
     */
    public static Map<BlockPos, StructureStart> fortressesWithSpawningWildfires = Maps.newHashMap();


    public static List<EntityType<?>> entitiesForFrenzySpawner() {
        List<EntityType<?>> list = Lists.newArrayList();
        // The SPAWNS_IN_FRENZY tag must be bound in the entity type registry, because the Optional
        // is unwrapped without a presence check.
        List<Holder<EntityType<?>>> holders = BuiltInRegistries.ENTITY_TYPE.getTag(TagInit.EntityTypes.SPAWNS_IN_FRENZY).get().stream().toList();
        for (Holder<EntityType<?>> holder : holders) {
            // Resolves each holder back to its EntityType through its registry key.
            list.add(BuiltInRegistries.ENTITY_TYPE.get(holder.getKey()));
        }
        return list;
    }
}
