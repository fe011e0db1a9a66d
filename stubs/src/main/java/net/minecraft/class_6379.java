// Stand-in for Minecraft's class_6379 (Selectable), for builds and tests without the game.
package net.minecraft;

public interface class_6379 {
}
