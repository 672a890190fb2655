// Stand-in for the host's net.minecraft.Util.
package net.minecraft;

import java.util.function.Consumer;
import net.minecraft.resources.ResourceLocation;

public class Util {
    public static <T> T make(T object, Consumer<? super T> setup) { setup.accept(object); return object; }
    /**
     * A null id throws here, whereas the real method returns the kind followed by an unregistered
     * placeholder.
     */
    public static String makeDescriptionId(String kind, ResourceLocation id) { return kind + "." + id.getNamespace() + "." + id.getPath().replace('/', '.'); }
}
