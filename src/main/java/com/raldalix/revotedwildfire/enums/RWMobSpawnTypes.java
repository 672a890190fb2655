package com.raldalix.revotedwildfire.enums;

import com.google.common.collect.Maps;

import java.util.Map;

import net.minecraft.world.entity.MobSpawnType;

public enum RWMobSpawnTypes {
    FRENZY_SPAWNER("FRENZY_SPAWNER");

    public final String key;
    private final Map<String, MobSpawnType> MAPPED_TYPES = Maps.newHashMap();

    RWMobSpawnTypes(String key){
        this.key = key;
    }

    public MobSpawnType get(){
        // Looks up and caches the MobSpawnType constant named key; valueOf throws if no constant of
        // that name exists.
        return MAPPED_TYPES.computeIfAbsent(key, MobSpawnType::valueOf);
    }
}
