// Stand-in for Minecraft's class_2561 (Text) and its JSON Serializer, for builds and tests without the game.
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.util.List;

public interface class_2561 {
    class_2583 method_10866();

    List<class_2561> method_10855();

    // The plain text of this text and its siblings, translations resolved.
    String getString();

    class_5250 method_27661();

    class_5481 method_30937();

    static class_5250 method_43470(String text) { return new class_5250(text, null, null); }

    static class_5250 method_43471(String key) { return new class_5250(null, key, new Object[0]); }

    static class_5250 method_43469(String key, Object... args) { return new class_5250(null, key, args); }

    static class_5250 method_48321(String key, String fallback) { return new class_5250(fallback, key, new Object[0]); }

    static class_5250 method_43473() { return method_43470(""); }

    // JSON text components: {"text"|"translate"+"with", style keys, "extra"}, plain strings and arrays.
    class class_2562 {
        public static class_5250 method_10877(String json, class_5455 registries) {
            JsonElement e = JsonParser.parseString(json);
            return e == null || e.isJsonNull() ? null : parse(e);
        }

        public static String method_10867(class_2561 text, class_5455 registries) { return toJson(text).toString(); }

        /**
         * This stub reads only text, translate, with, style flags, color, font and extra, dropping
         * keys Minecraft accepts such as click and hover events, insertion, keybind, score,
         * selector and a translation's fallback.
         */
        static class_5250 parse(JsonElement e) {
            if (e.isJsonPrimitive()) return method_43470(e.getAsString());
            if (e.isJsonArray()) {
                class_5250 t = null;
                for (JsonElement c : e.getAsJsonArray()) if (t == null) t = parse(c); else t.method_10852(parse(c));
                return t == null ? method_43473() : t;
            }
            JsonObject o = e.getAsJsonObject();
            class_5250 t;
            if (o.has("translate")) {
                JsonArray with = o.has("with") ? o.getAsJsonArray("with") : new JsonArray();
                Object[] args = new Object[with.size()];
                for (int i = 0; i < args.length; i++) {
                    JsonElement a = with.get(i);
                    args[i] = a.isJsonPrimitive() ? a.getAsString() : parse(a);
                }
                t = method_43469(o.get("translate").getAsString(), args);
            } else t = method_43470(o.has("text") ? o.get("text").getAsString() : "");
            class_2583 s = class_2583.field_24360;
            if (o.has("color")) s = s.method_27703(class_5251.method_27719(o.get("color").getAsString()).result().orElse(null));
            s = new class_2583(s.color(), bool(o, "bold"), bool(o, "italic"), bool(o, "underlined"), bool(o, "strikethrough"),
                    bool(o, "obfuscated"), o.has("font") ? class_2960.method_60654(o.get("font").getAsString()) : null);
            t.method_10862(s);
            if (o.has("extra")) for (JsonElement x : o.getAsJsonArray("extra")) t.method_10852(parse(x));
            return t;
        }

        private static Boolean bool(JsonObject o, String key) { return o.has(key) ? o.get(key).getAsBoolean() : null; }

        static JsonObject toJson(class_2561 text) {
            JsonObject o = new JsonObject();
            class_5250 m = text instanceof class_5250 t ? t : text.method_27661();
            // This stub writes no "fallback" key, unlike Minecraft's serializer, so a text made by
            // method_48321 loses its fallback on a round trip.
            if (m.key == null) o.addProperty("text", m.literal);
            else {
                o.addProperty("translate", m.key);
                if (m.args.length > 0) {
                    JsonArray with = new JsonArray();
                    for (Object a : m.args) with.add(a instanceof class_2561 t ? toJson(t) : new JsonPrimitive(String.valueOf(a)));
                    o.add("with", with);
                }
            }
            class_2583 s = m.method_10866();
            if (s.color() != null) o.addProperty("color", s.color().method_27723());
            if (s.bold() != null) o.addProperty("bold", s.bold());
            if (s.italic() != null) o.addProperty("italic", s.italic());
            if (s.underlined() != null) o.addProperty("underlined", s.underlined());
            if (s.strikethrough() != null) o.addProperty("strikethrough", s.strikethrough());
            if (s.obfuscated() != null) o.addProperty("obfuscated", s.obfuscated());
            if (s.font() != null) o.addProperty("font", s.font().toString());
            if (!m.method_10855().isEmpty()) {
                JsonArray extra = new JsonArray();
                for (class_2561 c : m.method_10855()) extra.add(toJson(c));
                o.add("extra", extra);
            }
            return o;
        }
    }
}
