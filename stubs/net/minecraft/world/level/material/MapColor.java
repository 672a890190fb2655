// Stand-in for the host's net.minecraft.world.level.material.MapColor.
package net.minecraft.world.level.material;

public record MapColor(int id, int col) {
    public static final MapColor NONE = new MapColor(0, 0), QUARTZ = new MapColor(14, 0xFFFCF5), NETHER = new MapColor(35, 0x700200);
}
