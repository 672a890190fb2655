// Stand-in for the host's net.neoforged.neoforge.fluids.FluidType.
package net.neoforged.neoforge.fluids;

import net.minecraft.world.entity.Entity;

/**
 * Keeps only the description id and swim flag out of NeoForge's many fluid properties.
 */
public class FluidType {
    public final String descriptionId;
    public final boolean canSwim;

    public FluidType(Properties properties) {
        this.descriptionId = properties.descriptionId;
        this.canSwim = properties.canSwim;
    }

    public boolean canSwim(Entity entity) { return canSwim; }
    @Override public String toString() { return descriptionId; }

    public static final class Properties {
        private String descriptionId = "";
        private boolean canSwim = true;

        public static Properties create() { return new Properties(); }

        public Properties descriptionId(String descriptionId) {
            this.descriptionId = descriptionId;
            return this;
        }

        public Properties canSwim(boolean canSwim) {
            this.canSwim = canSwim;
            return this;
        }
    }
}
