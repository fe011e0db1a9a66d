// Stand-in for Minecraft's class_1132 (IntegratedServer: the singleplayer server), for builds and tests without the game.
package net.minecraft;

public class class_1132 {
}
