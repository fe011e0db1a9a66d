// Stand-in for Minecraft's class_8023 (GuiNavigation), for builds and tests without the game.
package net.minecraft;

public interface class_8023 {
}
