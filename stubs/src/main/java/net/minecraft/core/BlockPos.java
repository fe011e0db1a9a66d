// Stand-in for Minecraft's BlockPos, for builds and tests without the game.
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {
}
