// Stand-in for the host's net.minecraft.core.HolderSet.
package net.minecraft.core;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.stream.Stream;
import net.minecraft.tags.TagKey;

public interface HolderSet<T> extends Iterable<Holder<T>> {
    List<Holder<T>> contents();

    default Stream<Holder<T>> stream() { return contents().stream(); }
    default int size() { return contents().size(); }
    @Override default Iterator<Holder<T>> iterator() { return contents().iterator(); }

    /**
     * Matches by identity, same key or equal bound value; the game's named set instead asks
     * holder.is with its tag.
     */
    default boolean contains(Holder<T> holder) {
        return stream().anyMatch(h -> h == holder || h.getKey() != null && h.getKey() == holder.getKey()
                || h.isBound() && holder.isBound() && Objects.equals(h.value(), holder.value()));
    }

    @SafeVarargs
    static <T> HolderSet<T> direct(Holder<T>... holders) { return new Direct<>(List.of(holders)); }

    record Direct<T>(List<Holder<T>> contents) implements HolderSet<T> {
    }

    class Named<T> implements HolderSet<T> {
        private final TagKey<T> key;
        private List<Holder<T>> contents = List.of();

        public Named(TagKey<T> key) { this.key = key; }

        public TagKey<T> key() { return key; }
        public void bind(List<Holder<T>> contents) { this.contents = List.copyOf(contents); }
        @Override public List<Holder<T>> contents() { return contents; }
        @Override public String toString() { return "NamedSet(" + key + ")" + contents; }
    }
}
