// Stand-in for Minecraft's class_8080 (LimbAnimator), for builds and tests without the game.
package net.minecraft;

public class class_8080 {
    private float field_42109; // previous speed
    private float field_42110; // speed
    private float field_42111; // position
}
