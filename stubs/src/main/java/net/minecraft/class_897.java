// Stand-in for Minecraft's class_897 (EntityRenderer), for builds and tests without the game. Draws nothing.
package net.minecraft;

public abstract class class_897<T extends class_1297> {
    protected final class_898 field_4676;
    private final class_327 textRenderer;

    protected class_897(class_5617.class_5618 context) {
        field_4676 = context.method_32166();
        textRenderer = context.method_32171();
    }

    public void method_3936(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 buffers, int light) {
        // The game passes the display name here, not null.
        if (method_3921(entity)) method_3926(entity, null, matrices, buffers, light, tickDelta);
    }

    protected boolean method_3921(T entity) {
        // Fixed false, unlike the game.
        return false;
    }

    protected void method_3926(T entity, class_2561 text, class_4587 matrices, class_4597 buffers, int light, float tickDelta) {
    }

    public class_327 method_3932() {
        return textRenderer;
    }
}
