// Stand-in for Minecraft's class_2547 (PacketListener), for builds and tests without the game.
package net.minecraft;

public interface class_2547 {
}
