// Stand-in for Minecraft's class_308 (DiffuseLighting), for builds and tests without the game. Does nothing.
package net.minecraft;

public class class_308 {
    public static void method_34742() {
    }

    public static void method_24211() {
    }
}
