// Stand-in for Minecraft's class_3222 (ServerPlayer), for builds and tests without the game.
package net.minecraft;

public class class_3222 extends class_1657 {
}
