// Stand-in for Minecraft's class_898 (EntityRenderDispatcher), for builds and tests without the game. Draws nothing.
package net.minecraft;

import org.joml.Quaternionf;

public class class_898 {
    private Quaternionf rotation = new Quaternionf();
    public class_243 cameraPos = class_243.field_1353;

    public void method_24196(Quaternionf rotation) {
        this.rotation = rotation;
    }

    public Quaternionf method_24197() {
        return rotation;
    }

    /**
     * The flag is ignored.
     */
    public void method_3948(boolean renderShadows) {
    }

    public double method_23168(class_1297 entity) {
        class_243 d = entity.method_19538().method_1020(cameraPos);
        return d.field_1352 * d.field_1352 + d.field_1351 * d.field_1351 + d.field_1350 * d.field_1350;
    }

    /**
     * Draws nothing, unlike the game, which renders the entity here.
     */
    public <E extends class_1297> void method_3954(E entity, double x, double y, double z, float yaw, float tickDelta,
                                                   class_4587 matrices, class_4597 buffers, int light) {
    }
}
