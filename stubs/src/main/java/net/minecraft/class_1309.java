// Stand-in for Minecraft's class_1309 (LivingEntity), for builds and tests without the game. No game logic.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

public class class_1309 extends class_1297 {
    public float field_6283, field_6259, field_6241, field_6251; // body yaw, previous head yaw, head yaw, swing progress
    public final class_8080 field_42108 = new class_8080();
    public boolean field_6252; // swinging
    public class_1268 field_6266; // last swung hand
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);

    public class_1309() {
    }

    public class_1309(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    public float method_55693() {
        return 1F;
    }

    public class_1799 method_6118(class_1304 slot) {
        return equipment.getOrDefault(slot, class_1799.field_8037);
    }

    public void method_5673(class_1304 slot, class_1799 stack) {
        equipment.put(slot, stack);
    }

    public class_1799 method_6047() {
        return method_6118(class_1304.field_6173);
    }

    public class_1799 method_6079() {
        return method_6118(class_1304.field_6171);
    }

    public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.field_5808 ? method_6047() : method_6079();
    }

    public void method_6104(class_1268 hand) {
        field_6252 = true;
        field_6266 = hand;
    }
}
