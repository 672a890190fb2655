/*
 * Shared helpers for block collision tests, entity checks, random values, distances, structure
 * containment, block filling and line of sight. All random values come from one static Random
 * shared by every caller. Distances are computed in float through Mth.sqrt, and both comparators
 * build on vec3Distance.
 */
package com.raldalix.revotedwildfire.util;

import java.util.Comparator;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class MiscUtils {
    public static Random random = new Random();

    public static boolean isBlockCollidable(Level level, BlockPos pos) {
        // A position counts only if it is not air and its collision shape has volume, so blocks
        // with an empty collision shape are excluded.
        return !level.getBlockState(pos).isAir() && !level.getBlockState(pos).getCollisionShape(level, pos).isEmpty();
    }

    public static boolean isEntityValid(LivingEntity entity) {
        return entity != null && !entity.isRemoved() && !entity.isDeadOrDying();
    }

    public static boolean isEntityAttackable(LivingEntity entity, LivingEntity entity2, double distance) {
        // Measures center to center, with the allowed range widened by both half widths through
        // getTargetDistance.
        return entity.hasLineOfSight(entity2) && (entity.distanceTo(entity2) <= getTargetDistance(entity, entity2, distance));
    }

    public static double getTargetDistance(LivingEntity entity, LivingEntity entity2, double distance) {
        // Example: widths 0.6 and 1.0 with distance 2 give 0.3 + 0.5 + 2 = 2.8.
        return entity.getBbWidth() / 2.0F + entity2.getBbWidth() / 2.0F + distance;
    }

    public static int randomIntBetween(int min, int max) {
        // The lower bound is inclusive and the upper bound exclusive, so (3, 7) gives 3 to 6. When
        // max is not above min, min is returned.
        return max - min <= 0 ? min : min + random.nextInt(max - min);
    }

    public static float randomSoundPitch() {
        // The difference of two uniform values lies in -1..1, giving a pitch in 0.8..1.2 that
        // clusters around 1.0.
        return (random.nextFloat() - random.nextFloat()) * 0.2F + 1.0F;
    }

    public static float distanceToBlockPos(Entity entity, BlockPos pos) {
        // Measures to the block's minimum corner, not its center.
        float dx = (float) (entity.getX() - pos.getX());
        float dy = (float) (entity.getY() - pos.getY());
        float dz = (float) (entity.getZ() - pos.getZ());
        return Mth.sqrt(dx * dx + dy * dy + dz * dz);
    }

    public static float blockDistance(BlockPos positionToCompare, BlockPos position) {
        float dx = (positionToCompare.getX() - position.getX());
        float dy = (positionToCompare.getY() - position.getY());
        float dz = (positionToCompare.getZ() - position.getZ());
        return Mth.sqrt(dx * dx + dy * dy + dz * dz);
    }

    public static float vec3Distance(Vec3 vecToCompare, Vec3 vec) {
        float dx = (float) (vecToCompare.x - vec.x);
        float dy = (float) (vecToCompare.y - vec.y);
        float dz = (float) (vecToCompare.z - vec.z);
        return Mth.sqrt(dx * dx + dy * dy + dz * dz);
    }

    public static Comparator<BlockPos> blockDistanceComparator(BlockPos posToCompare) {
        // Distances are truncated to int before subtracting, so positions at 2.3 and 2.9 blocks
        // compare as equal.
        return (blockPos1, blockPos2) -> (int) vec3Distance(Vec3.atCenterOf(posToCompare), Vec3.atCenterOf(blockPos1)) - (int) vec3Distance(Vec3.atCenterOf(posToCompare), Vec3.atCenterOf(blockPos2));
    }

    public static Comparator<Vec3> vec3DistanceComparator(Vec3 vecToCompare) {
        return (vec1, vec2) -> (int) vec3Distance(vecToCompare, vec1) - (int) vec3Distance(vecToCompare, vec2);
    }

    public static boolean structureHasPieceAtInflatable(BlockPos pos, StructureStart structureStart, int distance) {
        boolean found = false;

        for (StructurePiece structurepiece : structureStart.getPieces()) {
            // True when any piece's box, grown by distance on every side, contains the position.
            // The search stops at the first match.
            if (structurepiece.getBoundingBox().inflatedBy(distance).isInside(pos)) {
                found = true;
                break;
            }
        }
        return found;
    }

    public static void markBoundingBox(Level level, AABB boundingBox, Block block) {
        // The min and max corners are both floored, and betweenClosed includes both ends. So a box
        // from 0.5 to 2.5 on one axis fills blocks 0, 1 and 2. Every block in the range is
        // replaced with the block's default state.
        for (BlockPos blockpos : BlockPos.betweenClosed(Mth.floor(boundingBox.minX), Mth.floor(boundingBox.minY), Mth.floor(boundingBox.minZ), Mth.floor(boundingBox.maxX), Mth.floor(boundingBox.maxY), Mth.floor(boundingBox.maxZ))) {
            level.setBlockAndUpdate(blockpos, block.defaultBlockState());
        }
    }

    public static boolean hasLineOfSight(Vec3 startPos, Vec3 endPos, Entity entity) {
        // Any pair of points more than 128 blocks apart counts as blocked, without a ray cast.
        if (endPos.distanceTo(startPos) > 128.0D) {
            return false;
        } else {
            // The ray tests block collision shapes and ignores fluids. MISS means nothing solid
            // lies between the two points.
            return entity.level().clip(new ClipContext(startPos, endPos, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity)).getType() == HitResult.Type.MISS;
        }
    }
}
