// Stand-in for the host's net.minecraft.network.chat.Component.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

public interface Component {

    String getString();

    static MutableComponent literal(String text) { return new MutableComponent(text, false, List.of(), new ArrayList<>(), new ArrayList<>()); }

    static MutableComponent translatable(String key, Object... args) { return new MutableComponent(key, true, List.of(args), new ArrayList<>(), new ArrayList<>()); }

    static MutableComponent empty() { return literal(""); }
}
