// Stand-in for Minecraft's class_3262 (ResourcePack), for builds and tests without the game.
package net.minecraft;

public interface class_3262 {
}
