// Stand-in for Minecraft's Level (a world), for builds and tests without the game.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;

public class Level {
    public static final Holder<Biome> PLAINS = new Holder<>("minecraft:plains");
    /** Biomes set by hosts; every other block is plains. */
    public final Map<BlockPos, Holder<Biome>> biomes = new HashMap<>();

    public Holder<Biome> getBiome(BlockPos pos) {
        return biomes.getOrDefault(pos, PLAINS);
    }
}
