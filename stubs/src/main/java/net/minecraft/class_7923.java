// Stand-in for Minecraft's class_7923 (built-in Registries), for builds and tests without the game.
package net.minecraft;

public class class_7923 {
    public static final class_2378<class_1792> field_41178 = new class_2378<>(class_7924.field_41197, class_2960.method_60656("air"));

    static { class_1802.load(); }
}
