// Stand-in for Minecraft's class_7172 (SimpleOption: one game option value), for builds and tests without the game.
package net.minecraft;

public class class_7172<T> {
    private final T value;

    public class_7172(T value) {
        this.value = value;
    }

    public T method_41753() {
        return value;
    }
}
