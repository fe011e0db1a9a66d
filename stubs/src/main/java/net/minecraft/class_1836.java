// Stand-in for Minecraft's class_1836 (TooltipType) and its class_1837 (basic/advanced).
package net.minecraft;

public interface class_1836 {
    record class_1837(boolean advanced) implements class_1836 {
        public static final class_1837 field_41070 = new class_1837(false);
    }
}
