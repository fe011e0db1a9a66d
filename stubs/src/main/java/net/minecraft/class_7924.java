// Stand-in for Minecraft's class_7924 (RegistryKeys), for builds and tests without the game.
package net.minecraft;

public class class_7924 {
    public static final class_5321<class_2378<class_1792>> field_41197 = class_5321.method_29179(class_2960.method_60656("item"));
}
