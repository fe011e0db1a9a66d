// Stand-in for Minecraft's ServerPlayer (Mojang name of class_3222), for builds and tests without the game.
package net.minecraft.server.level;

import net.minecraft.class_3222;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class ServerPlayer extends class_3222 {
    public Level level = new Level();
    public BlockPos blockPos = new BlockPos(0, 64, 0);

    public Level level() {
        return level;
    }

    /** The block the player stands on. */
    public BlockPos getOnPos() {
        return new BlockPos(blockPos.x(), blockPos.y() - 1, blockPos.z());
    }
}
