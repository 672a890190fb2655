// Stand-in for the host's net.minecraft.world.level.biome.Biome.
package net.minecraft.world.level.biome;

public class Biome {
}
