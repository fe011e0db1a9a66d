// Stand-in for Cobblemon's PlayerInstancedDataFactory (loads, saves and syncs per-player data), for builds and tests without the mod.
package com.cobblemon.mod.common.api.storage.player;

import java.util.UUID;
import net.minecraft.class_1657;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public interface PlayerInstancedDataFactory<T extends InstancedPlayerData> {
    void setup(MinecraftServer server);

    T getForPlayer(class_1657 player);

    T getForPlayer(UUID playerId);

    void saveAll();

    void saveSingle(class_1657 player);

    void saveSingle(UUID playerId);

    void sendToPlayer(class_3222 player);

    void onPlayerDisconnect(class_3222 player);
}
