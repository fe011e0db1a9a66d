// Stand-in for Minecraft's class_315 (GameOptions), for builds and tests without the game: the options the mod reads.
package net.minecraft;

public class class_315 {
    public final class_304 field_1871 = new class_304("key.pickItem", class_3675.class_307.field_1672, 2, "key.categories.gameplay");
    private final class_7172<Boolean> autoSuggestions = new class_7172<>(true);

    public class_7172<Boolean> method_42425() {
        return autoSuggestions;
    }

    // Text background opacity; the stand-in uses the caller's fallback.
    public float method_19343(float fallback) {
        return fallback;
    }
}
