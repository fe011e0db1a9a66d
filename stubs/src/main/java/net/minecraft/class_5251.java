// Stand-in for Minecraft's class_5251 (TextColor: an RGB color, maybe named), for builds and tests without the game.
package net.minecraft;

import com.mojang.serialization.DataResult;

public record class_5251(int rgb, String name) {
    public static class_5251 method_27717(int rgb) {
        rgb &= 0xFFFFFF;
        for (class_124 f : class_124.values()) if (f.color != null && f.color == rgb) return new class_5251(rgb, f.name);
        return new class_5251(rgb, null);
    }

    public static class_5251 method_27718(class_124 formatting) {
        return formatting.color == null ? null : new class_5251(formatting.color, formatting.name);
    }

    // Parses "#RRGGBB" or a color name such as "gold".
    public static DataResult<class_5251> method_27719(String s) {
        if (s.startsWith("#")) {
            try {
                return DataResult.success(method_27717(Integer.parseUnsignedInt(s.substring(1), 16)));
            } catch (NumberFormatException e) {
                return DataResult.error(() -> "Invalid color value: " + s);
            }
        }
        class_124 f = class_124.byName(s);
        return f == null || f.color == null ? DataResult.error(() -> "Invalid color name: " + s) : DataResult.success(method_27718(f));
    }

    public int method_27716() { return rgb; }

    public String method_27723() { return name != null ? name : String.format("#%06X", rgb); }
}
