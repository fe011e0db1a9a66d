// Stand-in for Minecraft's class_1299 (EntityType), for builds and tests without the game.
package net.minecraft;

public class class_1299<T extends class_1297> {
    public static final class_1299<class_1657> field_6097 = new class_1299<>("player", 1.8F);
    public static final class_1299<class_8113.class_8122> field_42456 = new class_1299<>("item_display", 0F);

    private final String id;
    final float height;

    public class_1299(String id, float height) {
        this.id = id;
        this.height = height;
    }

    @Override
    public String toString() {
        return id;
    }
}
