// Stand-in for the host's net.minecraft.core.HolderLookup.
package net.minecraft.core;

public interface HolderLookup {
    /** Stand-in: a marker; the built-in registries serve every lookup. */
    interface Provider {
    }
}
