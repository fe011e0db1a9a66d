/*
 * Sets up the request-and-answer exchange for the location screen. onInitialize registers the
 * empty request payload for client-to-server play and the answer payload for server-to-client
 * play. Each gets a codec that writes through the packet's own encode and reads through its
 * companion decode. It then attaches a receiver that passes each request, with the server and the
 * sending player, to RequestLocationScreenInitDataHandler. hasClientMod tells a client with the
 * mod apart by whether it declared the answer channel.
 */
package com.privoto.cobblenav

import com.cobblemon.mod.common.api.net.NetworkPacket
import com.privoto.cobblenav.networking.handler.server.RequestLocationScreenInitDataHandler
import com.privoto.cobblenav.networking.packet.client.LocationScreenInitDataPacket
import com.privoto.cobblenav.networking.packet.server.RequestLocationScreenInitDataPacket
import net.fabricmc.api.ModInitializer
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking
import net.minecraft.class_2960
import net.minecraft.class_3222
import net.minecraft.class_8710
import net.minecraft.class_9129
import net.minecraft.class_9139

/**
 * The server part's main entrypoint: registers the location screen packets and their handler.
 */
class CobbleNav : ModInitializer {
    override fun onInitialize() {
        // The same type object is used for the registry entry and for the receiver below, so both
        // name one channel.
        val request = type<RequestLocationScreenInitDataPacket>(RequestLocationScreenInitDataPacket.ID)
        PayloadTypeRegistry.playC2S().register(request, codec { RequestLocationScreenInitDataPacket.decode(it) })
        PayloadTypeRegistry.playS2C().register(
            type<LocationScreenInitDataPacket>(LocationScreenInitDataPacket.ID),
            codec { LocationScreenInitDataPacket.decode(it) }
        )
        ServerPlayNetworking.registerGlobalReceiver(request) { packet, context ->
            RequestLocationScreenInitDataHandler.handle(packet, context.server(), context.player())
        }
    }

    companion object {
        const val MOD_ID = "cobblenav"

        /**
         * A client with the mod declares the channel of the packet this part sends it.
         */
        fun hasClientMod(player: class_3222): Boolean =
            ServerPlayNetworking.canSend(player, LocationScreenInitDataPacket.ID)

        private fun <T : NetworkPacket<T>> type(id: class_2960) = class_8710.class_9154<T>(id)

        private fun <T : NetworkPacket<T>> codec(decode: (class_9129) -> T): class_9139<class_9129, T> =
            class_9139.method_56437({ buffer, packet -> packet.encode(buffer) }, { decode(it) })
    }
}
