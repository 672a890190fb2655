/*
 * Defines the custom block state properties shared by the mod's blocks.
 */
package com.raldalix.revotedwildfire.init;

import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class BlockStatePropertyInit {

    /**
     * Takes values 0 to 3 inclusive, and BlockInit maps them to light levels.
     */
    public static final IntegerProperty FRENZY_SPAWNER_STATE = IntegerProperty.create("frenzy_spawner_state", 0, 3);
    public static final BooleanProperty ALWAYS_ACTIVE = BooleanProperty.create("always_active");
    public static final BooleanProperty SPAWNS_WILDFIRES = BooleanProperty.create("spawns_wildfires");
    /**
     * Takes values 0 to 4 inclusive, five levels in all.
     */
    public static final IntegerProperty OMEN_LEVEL = IntegerProperty.create("omen_level", 0, 4);

}
