// Stand-in for the host's net.neoforged.neoforge.event.EventHooks.
package net.neoforged.neoforge.event;

import javax.annotation.Nullable;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.level.ServerLevelAccessor;

public class EventHooks {

    @Nullable
    public static SpawnGroupData finalizeMobSpawn(Mob mob, ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnData) {
        // Calls finalizeSpawn directly and posts no FinalizeSpawnEvent, unlike NeoForge.
        return mob.finalizeSpawn(level, difficulty, spawnType, spawnData);
    }
}
