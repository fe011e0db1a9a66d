// Stand-in for Minecraft's class_746 (ClientPlayerEntity), for builds and tests without the game.
package net.minecraft;

public class class_746 extends class_742 {
    public class_634 field_3944; // network handler, set by the host
}
