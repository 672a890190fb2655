// Stand-in for the host's net.minecraft.core.FrontAndTop.
package net.minecraft.core;

import java.util.Locale;
import net.minecraft.util.StringRepresentable;

public enum FrontAndTop implements StringRepresentable {
    DOWN_EAST, DOWN_NORTH, DOWN_SOUTH, DOWN_WEST, UP_EAST, UP_NORTH, UP_SOUTH, UP_WEST, WEST_UP, EAST_UP, NORTH_UP, SOUTH_UP;

    /**
     * A pair with no constant, such as DOWN and UP, throws IllegalArgumentException here; the
     * game's lookup gives null.
     */
    public static FrontAndTop fromFrontAndTop(Direction front, Direction top) { return valueOf(front.name() + "_" + top.name()); }

    public Direction front() { return Direction.valueOf(name().split("_")[0]); }
    public Direction top() { return Direction.valueOf(name().split("_")[1]); }
    @Override public String getSerializedName() { return name().toLowerCase(Locale.ROOT); }
}
