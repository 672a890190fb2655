// Stand-in for the host's net.minecraft.nbt.NbtOps.
package net.minecraft.nbt;

import com.mojang.serialization.DynamicOps;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class NbtOps implements DynamicOps<Tag> {
    public static final NbtOps INSTANCE = new NbtOps();

    /**
     * Gives a new empty compound, where the game's NbtOps gives the end tag.
     */
    @Override public Tag empty() { return new CompoundTag(); }

    @Override
    public Object toJava(Tag tag) {
        if (tag instanceof NumericTag n) return n.value();
        if (tag instanceof StringTag s) return s.value();
        if (tag instanceof ListTag l) return l.stream().map(this::toJava).toList();
        if (!(tag instanceof CompoundTag c)) return null;
        Map<String, Object> map = new LinkedHashMap<>();
        c.getAllKeys().forEach(k -> map.put(k, toJava(c.get(k))));
        return map;
    }

    @Override
    public Tag fromJava(Object v) {
        if (v instanceof Map<?, ?> m) {
            CompoundTag c = new CompoundTag();
            m.forEach((k, x) -> c.put((String) k, fromJava(x)));
            return c;
        }
        if (v instanceof List<?> l) {
            ListTag t = new ListTag();
            l.forEach(x -> t.add(fromJava(x)));
            return t;
        }
        if (v instanceof Boolean b) return new NumericTag((byte) (b ? 1 : 0));
        if (v instanceof Number n) return new NumericTag(n.getClass().getName().startsWith("java.lang") ? n : n.doubleValue() == n.intValue() ? (Number) n.intValue() : (Number) n.doubleValue());
        return v == null ? empty() : StringTag.valueOf(v.toString());
    }
}
