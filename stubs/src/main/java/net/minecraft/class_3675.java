// Stand-in for Minecraft's class_3675 (InputUtil: key types and keys), for builds and tests without the game.
package net.minecraft;

public class class_3675 {
    public enum class_307 {
        field_1668, field_1672 // keyboard key, mouse button
    }

    public record class_306(class_307 type, int code) {
        public int method_1444() {
            return code;
        }
    }
}
