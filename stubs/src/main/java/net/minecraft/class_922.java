// Stand-in for Minecraft's class_922 (LivingEntityRenderer), for builds and tests without the game. Draws nothing.
package net.minecraft;

public abstract class class_922<T extends class_1309, M> extends class_897<T> {
    protected M field_4737;
    protected float shadowRadius;

    protected class_922(class_5617.class_5618 context, M model, float shadowRadius) {
        super(context);
        field_4737 = model;
        this.shadowRadius = shadowRadius;
    }

    protected float method_55832(class_1309 entity) {
        return shadowRadius * entity.method_55693();
    }
}
