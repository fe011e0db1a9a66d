// Stand-in for Minecraft's class_2583 (text Style), for builds and tests without the game. Null fields are unset.
package net.minecraft;

/**
 * This stub has no click event, hover event or insertion, which Minecraft's Style also carries, so
 * those values are never kept.
 */
public record class_2583(class_5251 color, Boolean bold, Boolean italic, Boolean underlined, Boolean strikethrough,
                         Boolean obfuscated, class_2960 font) {
    public static final class_2583 field_24360 = new class_2583(null, null, null, null, null, null, null);
    public static final class_2960 field_24359 = class_2960.method_60656("default");

    public class_2583 method_27703(class_5251 c) { return new class_2583(c, bold, italic, underlined, strikethrough, obfuscated, font); }

    public class_2583 method_10977(class_124 f) { return method_27703(f == null ? null : class_5251.method_27718(f)); }

    public class_2583 method_36139(int rgb) { return method_27703(class_5251.method_27717(rgb)); }

    public class_2583 method_27704(class_2960 f) { return new class_2583(color, bold, italic, underlined, strikethrough, obfuscated, f); }

    public class_2583 method_30938(Boolean u) { return new class_2583(color, bold, italic, u, strikethrough, obfuscated, font); }

    public class_2583 method_10982(Boolean b) { return new class_2583(color, b, italic, underlined, strikethrough, obfuscated, font); }

    public class_2583 method_10978(Boolean i) { return new class_2583(color, bold, i, underlined, strikethrough, obfuscated, font); }

    // Applies a color or decoration; reset clears everything.
    public class_2583 method_27706(class_124 f) {
        return switch (f) {
            case field_1070 -> field_24360;
            case field_1067 -> method_10982(true);
            case field_1056 -> method_10978(true);
            case field_1073 -> method_30938(true);
            case field_1055 -> new class_2583(color, bold, italic, underlined, true, obfuscated, font);
            case field_1051 -> new class_2583(color, bold, italic, underlined, strikethrough, true, font);
            default -> method_10977(f);
        };
    }

    // Fields unset here are taken from the parent.
    public class_2583 method_27702(class_2583 p) {
        return new class_2583(color != null ? color : p.color, bold != null ? bold : p.bold, italic != null ? italic : p.italic,
                underlined != null ? underlined : p.underlined, strikethrough != null ? strikethrough : p.strikethrough,
                obfuscated != null ? obfuscated : p.obfuscated, font != null ? font : p.font);
    }
}
