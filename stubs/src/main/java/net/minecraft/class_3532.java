// Stand-in for Minecraft's class_3532 (MathHelper), for builds and tests without the game.
package net.minecraft;

public class class_3532 {
    public static double method_15350(double v, double min, double max) { return v < min ? min : Math.min(v, max); }

    public static float method_15363(float v, float min, float max) { return v < min ? min : Math.min(v, max); }

    public static int method_15386(float v) { return (int) Math.ceil(v); }

    public static float method_16439(float delta, float start, float end) { return start + delta * (end - start); }
}
