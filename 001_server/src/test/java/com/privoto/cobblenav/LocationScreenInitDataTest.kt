/*
 * Sends a full request through DedicatedServer and checks the answer the server sends back,
 * including the failure when the biome has no name.
 */
package com.privoto.cobblenav

import com.cobblemon.mod.common.Cobblemon
import com.privoto.cobblenav.networking.packet.client.LocationScreenInitDataPacket
import com.privoto.cobblenav.networking.packet.server.RequestLocationScreenInitDataPacket
import net.minecraft.core.Holder
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.level.biome.Biome
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import standin.DedicatedServer

class LocationScreenInitDataTest {
    /**
     * Adds a player that declared the answer channel, sets a biome holder with the given name at
     * the position under the player, and delivers an empty request. The handling only runs on
     * DedicatedServer.tick(), which is where the answer appears or the exception is thrown.
     */
    private fun requestFrom(biomeName: String?): ServerPlayer {
        val player = DedicatedServer.addPlayer(ServerPlayer(), LocationScreenInitDataPacket.ID)
        player.level().biomes[player.onPos] = Holder<Biome>(biomeName)
        DedicatedServer.receive(player, RequestLocationScreenInitDataPacket.ID, ByteArray(0))
        return player
    }

    @Test
    fun `a request is answered with the buckets, boss last, and the biome under the player`() {
        // Weights 94, 5 and 1 come back highest first as common, uncommon, rare, while BOSS goes
        // last despite its weight of 50 and its first place in the map.
        Cobblemon.bestSpawner.config.worldBuckets = linkedMapOf("BOSS" to 50.0, "rare" to 1.0, "common" to 94.0, "uncommon" to 5.0)
        val player = requestFrom("cobblemon:volcanic_peaks")
        DedicatedServer.tick()

        val answer = DedicatedServer.sent(player).single() as LocationScreenInitDataPacket
        assertEquals(listOf("common", "uncommon", "rare", "BOSS"), answer.buckets)
        assertEquals("cobblemon:volcanic_peaks", answer.biome)
    }

    @Test
    fun `a biome with no registered name throws`() {
        requestFrom(null)
        assertThrows<NullPointerException> { DedicatedServer.tick() }
    }

    companion object {
        @JvmStatic
        @BeforeAll
        fun start() = DedicatedServer.start()
    }
}
