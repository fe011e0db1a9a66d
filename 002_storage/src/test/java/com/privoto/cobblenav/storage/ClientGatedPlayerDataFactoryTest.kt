/*
 * Checks that ClientGatedPlayerDataFactory forwards each call to its delegate unchanged, except
 * sendToPlayer for a player without the client mod. It does this by recording every call that a
 * dynamic proxy delegate receives.
 */
package com.privoto.cobblenav.storage

import com.cobblemon.mod.common.api.storage.player.InstancedPlayerData
import com.cobblemon.mod.common.api.storage.player.PlayerInstancedDataFactory
import com.privoto.cobblenav.networking.packet.client.LocationScreenInitDataPacket
import java.lang.reflect.Proxy
import java.util.UUID
import net.minecraft.server.level.ServerPlayer
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Test
import standin.DedicatedServer

class ClientGatedPlayerDataFactoryTest {
    @Test
    fun `forwards every call but syncs data only to players with the client mod`() {
        val calls = mutableListOf<Pair<String, Any?>>()
        val data = object : InstancedPlayerData {}
        // Records each method name with its single argument, or null for a method with none such
        // as saveAll. Only getForPlayer returns the shared data, so assertSame proves the result
        // came from the delegate.
        @Suppress("UNCHECKED_CAST")
        val delegate = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PlayerInstancedDataFactory::class.java)) { _, method, args ->
            calls += method.name to args?.single()
            data.takeIf { method.name == "getForPlayer" }
        } as PlayerInstancedDataFactory<InstancedPlayerData>
        // Only this player declares the answer packet's channel, which is what marks a client with
        // the mod.
        val withMod = DedicatedServer.addPlayer(ServerPlayer(), LocationScreenInitDataPacket.ID)
        val withoutMod = DedicatedServer.addPlayer(ServerPlayer())
        val id = UUID.randomUUID()

        val factory = ClientGatedPlayerDataFactory(delegate)
        factory.setup(DedicatedServer.SERVER)
        assertSame(data, factory.getForPlayer(withoutMod))
        assertSame(data, factory.getForPlayer(id))
        factory.saveAll()
        factory.saveSingle(withoutMod)
        factory.saveSingle(id)
        factory.sendToPlayer(withoutMod)
        factory.sendToPlayer(withMod)
        factory.onPlayerDisconnect(withoutMod)

        // sendToPlayer(withoutMod) is the one call absent here, while getForPlayer, saving and
        // disconnect for that same player still pass through.
        assertEquals(
            listOf(
                "setup" to DedicatedServer.SERVER, "getForPlayer" to withoutMod, "getForPlayer" to id,
                "saveAll" to null, "saveSingle" to withoutMod, "saveSingle" to id,
                "sendToPlayer" to withMod, "onPlayerDisconnect" to withoutMod
            ),
            calls
        )
    }
}
