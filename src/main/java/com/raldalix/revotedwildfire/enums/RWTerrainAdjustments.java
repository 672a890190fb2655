package com.raldalix.revotedwildfire.enums;

import com.google.common.collect.Maps;

import java.util.Map;

import net.minecraft.world.level.levelgen.structure.TerrainAdjustment;

public enum RWTerrainAdjustments {
    BEARDLESS_BOX("BEARDLESS_BOX");

    public final String key;
    private final Map<String, TerrainAdjustment> MAPPED_TYPES = Maps.newHashMap();

    RWTerrainAdjustments(String key){
        this.key = key;
    }

    public TerrainAdjustment get(){
        // Looks up and caches the TerrainAdjustment constant named key; valueOf throws if no
        // constant of that name exists.
        return MAPPED_TYPES.computeIfAbsent(key, TerrainAdjustment::valueOf);
    }
}
