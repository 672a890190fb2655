// Stand-in for the host's com.mojang.serialization.JsonOps.
package com.mojang.serialization;

import com.google.gson.*;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class JsonOps implements DynamicOps<JsonElement> {
    public static final JsonOps INSTANCE = new JsonOps();

    @Override public JsonElement empty() { return JsonNull.INSTANCE; }

    /**
     * Not a method of the library's DynamicOps: this stub's own conversion to plain maps, lists,
     * booleans, numbers and strings.
     */
    @Override
    public Object toJava(JsonElement e) {
        if (e instanceof JsonArray a) return a.asList().stream().map(this::toJava).toList();
        if (e instanceof JsonObject o) {
            Map<String, Object> map = new LinkedHashMap<>();
            o.entrySet().forEach(en -> map.put(en.getKey(), toJava(en.getValue())));
            return map;
        }
        return !(e instanceof JsonPrimitive p) ? null : p.isBoolean() ? p.getAsBoolean() : p.isNumber() ? p.getAsNumber() : p.getAsString();
    }

    @Override
    public JsonElement fromJava(Object v) {
        if (v instanceof Map<?, ?> m) {
            JsonObject o = new JsonObject();
            m.forEach((k, x) -> o.add((String) k, fromJava(x)));
            return o;
        }
        if (v instanceof List<?> l) {
            JsonArray a = new JsonArray();
            l.forEach(x -> a.add(fromJava(x)));
            return a;
        }
        return v instanceof Boolean b ? new JsonPrimitive(b) : v instanceof Number n ? new JsonPrimitive(n) : v == null ? JsonNull.INSTANCE : new JsonPrimitive(v.toString());
    }
}
