package com.privoto.cobblenav.networking.packet.server

import com.cobblemon.mod.common.api.net.NetworkPacket
import com.privoto.cobblenav.CobbleNav
import net.minecraft.class_2960
import net.minecraft.class_9129

/**
 * Sent by a client to ask for the location screen's data. Carries no data.
 */
class RequestLocationScreenInitDataPacket : NetworkPacket<RequestLocationScreenInitDataPacket> {
    override fun getId(): class_2960 = ID

    override fun encode(buffer: class_9129) {
    }

    companion object {
        val ID: class_2960 = class_2960.method_60655(CobbleNav.MOD_ID, "request_location_screen_init_data")

        fun decode(buffer: class_9129) = RequestLocationScreenInitDataPacket()
    }
}
