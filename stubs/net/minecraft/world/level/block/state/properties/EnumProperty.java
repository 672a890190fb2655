// Stand-in for the host's net.minecraft.world.level.block.state.properties.EnumProperty.
package net.minecraft.world.level.block.state.properties;

import java.util.List;
import net.minecraft.util.StringRepresentable;

public class EnumProperty<T extends Enum<T> & StringRepresentable> extends Property<T> {
    /**
     * Skips Minecraft's check that serialized names are unique.
     */
    protected EnumProperty(String name, Class<T> clazz) { super(name, clazz, List.of(clazz.getEnumConstants())); }
    public static <T extends Enum<T> & StringRepresentable> EnumProperty<T> create(String name, Class<T> clazz) { return new EnumProperty<>(name, clazz); }
    @Override
    public String getName(T value) { return value.getSerializedName(); }
}
