/*
 * Carries the location screen's data from server to client as a count-prefixed list of strings
 * followed by one more string.
 */
package com.privoto.cobblenav.networking.packet.client

import com.cobblemon.mod.common.api.net.NetworkPacket
import com.privoto.cobblenav.CobbleNav
import net.minecraft.class_2960
import net.minecraft.class_9129

/**
 * The location screen's data: the spawn bucket names in display order and the biome under the player.
 */
class LocationScreenInitDataPacket(
    val buckets: List<String>,
    val biome: String
) : NetworkPacket<LocationScreenInitDataPacket> {
    override fun getId(): class_2960 = ID

    /**
     * The order is count, each bucket name, then the biome, and decode reads them back in that
     * order; for example ["common", "rare"] with "x" goes out as 2, "common", "rare", "x".
     */
    override fun encode(buffer: class_9129) {
        buffer.method_10804(buckets.size)
        buckets.forEach { buffer.method_10814(it) }
        buffer.method_10814(biome)
    }

    companion object {
        val ID: class_2960 = class_2960.method_60655(CobbleNav.MOD_ID, "location_screen_init_data")

        fun decode(buffer: class_9129) = LocationScreenInitDataPacket(
            List(buffer.method_10816()) { buffer.method_19772() },
            buffer.method_19772()
        )
    }
}
