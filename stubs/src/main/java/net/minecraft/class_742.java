// Stand-in for Minecraft's class_742 (AbstractClientPlayerEntity), for builds and tests without the game.
package net.minecraft;

public class class_742 extends class_1657 {
}
