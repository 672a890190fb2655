// Stand-in for the host's net.minecraft.world.level.levelgen.structure.StructureSpawnOverride.
package net.minecraft.world.level.levelgen.structure;

import java.util.List;
import net.minecraft.world.entity.EntityType;

/**
 * A bare entity list, unlike Minecraft's, which holds a bounding box type and weighted spawner
 * entries.
 */
public record StructureSpawnOverride(List<EntityType<?>> spawns) {
}
