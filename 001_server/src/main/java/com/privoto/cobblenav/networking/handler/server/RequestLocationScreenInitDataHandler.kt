package com.privoto.cobblenav.networking.handler.server

import com.cobblemon.mod.common.Cobblemon
import com.cobblemon.mod.common.api.net.ServerNetworkPacketHandler
import com.privoto.cobblenav.networking.packet.client.LocationScreenInitDataPacket
import com.privoto.cobblenav.networking.packet.server.RequestLocationScreenInitDataPacket
import net.minecraft.server.MinecraftServer
import net.minecraft.server.level.ServerPlayer

object RequestLocationScreenInitDataHandler : ServerNetworkPacketHandler<RequestLocationScreenInitDataPacket> {
    /**
     * Matched ignoring case, so "Boss" is also put last.
     */
    private const val BOSS_BUCKET = "boss"

    /**
     * Handle a [RequestLocationScreenInitDataPacket] created and sent by the sender on the receiver side of the connection.
     * Should execute synchronously, on the main server thread.
     *
     * @param packet The packet received.
     * @param server The MC server's instance running on the receiver's side.
     * @param player The player that initialized this packet on the sender's side.
     */
    override fun handle(
        packet: RequestLocationScreenInitDataPacket,
        server: MinecraftServer,
        player: ServerPlayer
    ) {
        // Runs on the main server thread, where reading the spawner config and the player's level
        // is expected to happen.
        server.execute {
            // Boss bucket goes last, the rest are ordered by descending weight
            val buckets = Cobblemon.bestSpawner.config.worldBuckets.entries.sortedWith(
                compareBy<Map.Entry<String, Double>> { it.key.equals(BOSS_BUCKET, ignoreCase = true) }
                    .thenByDescending { it.value }
            ).map { it.key }
            // Uses the biome at the block under the player. This throws if the biome has no
            // registered name.
            val biome = player.level().getBiome(player.onPos).registeredName!!

            LocationScreenInitDataPacket(buckets, biome).sendToPlayer(player)
        }
    }
}
