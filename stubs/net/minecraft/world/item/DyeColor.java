// Stand-in for the host's net.minecraft.world.item.DyeColor.
package net.minecraft.world.item;

public enum DyeColor {
    /**
     * Only three dyes, with firework colors that differ from the game's.
     */
    WHITE(0xFFFFFF), RED(0xCC2222), BLACK(0x1A1A1A);

    private final int fireworkColor;

    DyeColor(int fireworkColor) { this.fireworkColor = fireworkColor; }
    public int getFireworkColor() { return fireworkColor; }
}
