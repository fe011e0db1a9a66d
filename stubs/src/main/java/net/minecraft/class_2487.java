// Stand-in for Minecraft's class_2487 (NbtCompound), kept as a JSON object of strings and numbers.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class class_2487 {
    private final JsonObject data;

    public class_2487() { this(new JsonObject()); }

    private class_2487(JsonObject data) { this.data = data; }

    static class_2487 parse(String json) { return new class_2487(JsonParser.parseString(json).getAsJsonObject()); }

    // "" when the key is missing or not a string.
    public String method_10558(String key) {
        JsonElement e = data.get(key);
        return e != null && e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() ? e.getAsString() : "";
    }

    // 0 when the key is missing or not a number.
    public int method_10550(String key) {
        JsonElement e = data.get(key);
        return e != null && e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber() ? e.getAsInt() : 0;
    }

    public void method_10582(String key, String value) { data.addProperty(key, value); }

    public void method_10569(String key, int value) { data.addProperty(key, value); }

    @Override public boolean equals(Object o) { return o instanceof class_2487 n && data.equals(n.data); }

    @Override public int hashCode() { return data.hashCode(); }

    @Override public String toString() { return data.toString(); }
}
