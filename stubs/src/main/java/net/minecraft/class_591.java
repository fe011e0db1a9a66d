// Stand-in for Minecraft's class_591 (PlayerEntityModel), for builds and tests without the game. Draws nothing.
package net.minecraft;

public class class_591<T extends class_1309> {
    public final class_630 root;

    public class_591(class_630 root, boolean slim) {
        this.root = root;
    }
}
