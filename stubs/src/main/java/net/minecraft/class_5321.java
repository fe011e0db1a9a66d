// Stand-in for Minecraft's class_5321 (RegistryKey): a registry id plus a value id.
package net.minecraft;

public record class_5321<T>(class_2960 registry, class_2960 value) {
    private static final class_2960 ROOT = class_2960.method_60656("root");

    public static <T> class_5321<class_2378<T>> method_29179(class_2960 registry) { return new class_5321<>(ROOT, registry); }

    public class_2960 method_29177() { return value; }
}
