// Stand-in for the host's net.minecraft.network.chat.MutableComponent.
package net.minecraft.network.chat;

import java.util.List;
import net.minecraft.ChatFormatting;

public record MutableComponent(String text, boolean translatable, List<Object> args, List<ChatFormatting> style, List<Component> siblings) implements Component {
    public MutableComponent withStyle(ChatFormatting format) {
        style.add(format);
        return this;
    }

    public MutableComponent append(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    @Override
    public String getString() { return text + String.join("", siblings.stream().map(Component::getString).toList()); }
}
