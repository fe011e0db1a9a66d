// Stand-in for Cobblemon's ServerNetworkPacketHandler (handles a packet a client sent), for builds and tests without the mod.
package com.cobblemon.mod.common.api.net;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public interface ServerNetworkPacketHandler<T extends NetworkPacket<T>> {
    void handle(T packet, MinecraftServer server, ServerPlayer player);
}
