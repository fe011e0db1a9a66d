// Stand-in for Minecraft's class_1007 (PlayerEntityRenderer), for builds and tests without the game. Draws nothing.
package net.minecraft;

public class class_1007 extends class_922<class_742, class_591<class_742>> {
    public class_1007(class_5617.class_5618 context, boolean slim) {
        super(context, new class_591<>(null, slim), 0.5F);
    }

    protected void method_4213(class_742 player, class_2561 text, class_4587 matrices, class_4597 buffers, int light, float tickDelta) {
    }
}
