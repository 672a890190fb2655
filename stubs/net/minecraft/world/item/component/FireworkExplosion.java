// Stand-in for the host's net.minecraft.world.item.component.FireworkExplosion.
package net.minecraft.world.item.component;

import it.unimi.dsi.fastutil.ints.IntList;
import net.neoforged.fml.common.asm.enumextension.IndexedEnum;

public record FireworkExplosion(Shape shape, IntList colors, IntList fadeColors, boolean hasTrail, boolean hasTwinkle) {

    @IndexedEnum
    public enum Shape {
        SMALL_BALL(0, "small_ball"), LARGE_BALL(1, "large_ball"), STAR(2, "star"), CREEPER(3, "creeper"), BURST(4, "burst");

        public final int id;
        public final String name;

        Shape(int id, String name) { this.id = id; this.name = name; }
    }
}
