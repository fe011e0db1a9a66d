// Stand-in for Minecraft's class_1802 (Items): the vanilla items the project names, registered in class_7923.field_41178.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8162 = register("air");
    public static final class_1792 field_8577 = register("leather_chestplate");
    public static final class_1792 field_8833 = register("elytra");

    static void load() {}

    private static class_1792 register(String path) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60656(path), new class_1792());
    }
}
