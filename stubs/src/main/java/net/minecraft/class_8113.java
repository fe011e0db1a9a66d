// Stand-in for Minecraft's class_8113 (DisplayEntity), for builds and tests without the game. No game logic.
package net.minecraft;

import org.joml.Vector3f;

public abstract class class_8113 extends class_1297 {
    private static final class_2940<Integer> field_45114 = new class_2940<>(9); // position/rotation interpolation duration
    private static final class_2940<Vector3f> field_42401 = new class_2940<>(11); // translation
    private static final class_2940<Vector3f> field_42402 = new class_2940<>(12); // scale

    protected class_8113(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    // ItemDisplayEntity.
    public static class class_8122 extends class_8113 {
        private static final class_2940<class_1799> field_42423 = new class_2940<>(23); // item stack
        private static final class_2940<Byte> field_42424 = new class_2940<>(24); // transformation mode

        public class_8122(class_1299<?> type, class_1937 world) {
            super(type, world);
            method_5841().method_12778(field_42423, class_1799.field_8037);
        }

        public void method_48897(class_1799 stack) {
            method_5841().method_12778(field_42423, stack);
        }

        public class_1799 method_48895() {
            return method_5841().method_12789(field_42423);
        }
    }
}
