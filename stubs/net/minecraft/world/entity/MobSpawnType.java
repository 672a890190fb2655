// Stand-in for the host's net.minecraft.world.entity.MobSpawnType.
package net.minecraft.world.entity;

public enum MobSpawnType {
    /**
     * Only a subset of the real constants.
     */
    NATURAL, CHUNK_GENERATION, SPAWNER, STRUCTURE, SPAWN_EGG, COMMAND, EVENT, TRIAL_SPAWNER;

    public static boolean isSpawner(MobSpawnType type) {
        return type == SPAWNER || type == TRIAL_SPAWNER;
    }

    public static boolean ignoresLightRequirements(MobSpawnType type) {
        return type == TRIAL_SPAWNER;
    }
}
