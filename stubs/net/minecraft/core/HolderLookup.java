// Stand-in for the host's net.minecraft.core.HolderLookup.
package net.minecraft.core;

public interface HolderLookup {

    interface Provider {
    }
}
