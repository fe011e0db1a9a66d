// Stand-in for Minecraft's Biome, for builds and tests without the game.
package net.minecraft.world.level.biome;

public class Biome {
}
