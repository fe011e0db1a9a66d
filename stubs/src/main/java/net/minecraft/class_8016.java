// Stand-in for Minecraft's class_8016 (GuiNavigationPath), for builds and tests without the game.
package net.minecraft;

public interface class_8016 {
}
