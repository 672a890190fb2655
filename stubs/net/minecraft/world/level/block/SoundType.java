// Stand-in for the host's net.minecraft.world.level.block.SoundType.
package net.minecraft.world.level.block;

/**
 * Holds no sound events, only volume and pitch.
 */
public record SoundType(float volume, float pitch) {
    public static final SoundType STONE = new SoundType(1f, 1f), NETHER_BRICKS = new SoundType(1f, 1f), NETHERITE_BLOCK = new SoundType(1f, 1f);
}
