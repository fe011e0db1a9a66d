// Stand-in for Minecraft's class_4597 (VertexConsumerProvider), for builds and tests without the game. Draws nothing.
package net.minecraft;

public interface class_4597 {
    // Buffers that are drawn at once (Immediate).
    class class_4598 implements class_4597 {
        public void method_22993() {
        }
    }
}
