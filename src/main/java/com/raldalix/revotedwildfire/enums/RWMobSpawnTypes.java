package com.raldalix.revotedwildfire.enums;

import com.google.common.collect.Maps;

import java.util.Map;

import net.minecraft.world.entity.MobSpawnType;

public enum RWMobSpawnTypes {
    FRENZY_SPAWNER("FRENZY_SPAWNER");

    public final String K;
    private final Map<String, MobSpawnType> MAPPED_TYPES = Maps.newHashMap();

    RWMobSpawnTypes(String key){
        this.K = key;
    }

    public MobSpawnType T(){
        // Looks up and caches the MobSpawnType constant named K; valueOf throws if no constant of
        // that name exists.
        return MAPPED_TYPES.computeIfAbsent(K, MobSpawnType::valueOf);
    }
}
