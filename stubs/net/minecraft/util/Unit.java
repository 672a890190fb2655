// Stand-in for the host's net.minecraft.util.Unit.
package net.minecraft.util;

public enum Unit {
    INSTANCE
}
