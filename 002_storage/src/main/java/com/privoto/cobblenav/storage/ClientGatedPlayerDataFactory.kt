/*
 * Wraps a Cobblemon per-player data factory so that player data is sent to a client only when
 * CobbleNav reports that player has the client mod. Setup, lookup, saving and disconnect handling
 * pass straight to the wrapped factory, so players without the mod still have their data loaded
 * and saved on the server.
 */
package com.privoto.cobblenav.storage

import com.cobblemon.mod.common.api.storage.player.InstancedPlayerData
import com.cobblemon.mod.common.api.storage.player.PlayerInstancedDataFactory
import com.privoto.cobblenav.CobbleNav
import java.util.UUID
import net.minecraft.class_1657
import net.minecraft.class_3222
import net.minecraft.server.MinecraftServer

class ClientGatedPlayerDataFactory<T : InstancedPlayerData>(
    private val delegate: PlayerInstancedDataFactory<T>
) : PlayerInstancedDataFactory<T> {

    override fun sendToPlayer(player: class_3222) {
        // Only sync data to players that have the mod installed on their client
        if (CobbleNav.hasClientMod(player)) {
            // Players without the mod receive no sync here, yet getForPlayer still returns their
            // server-side data.
            delegate.sendToPlayer(player)
        }
    }

    override fun setup(server: MinecraftServer) {
        delegate.setup(server)
    }

    override fun getForPlayer(player: class_1657): T {
        return delegate.getForPlayer(player)
    }

    override fun getForPlayer(playerId: UUID): T {
        return delegate.getForPlayer(playerId)
    }

    override fun saveAll() {
        delegate.saveAll()
    }

    override fun saveSingle(player: class_1657) {
        delegate.saveSingle(player)
    }

    override fun saveSingle(playerId: UUID) {
        delegate.saveSingle(playerId)
    }

    /**
     * Forwarded for every player, whether or not data was ever sent to them.
     */
    override fun onPlayerDisconnect(player: class_3222) {
        delegate.onPlayerDisconnect(player)
    }
}
