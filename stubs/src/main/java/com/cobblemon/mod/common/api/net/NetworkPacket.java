// Stand-in for Cobblemon's NetworkPacket (a packet with its id and encoder), for builds and tests without the mod.
package com.cobblemon.mod.common.api.net;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;

public interface NetworkPacket<T extends NetworkPacket<T>> extends class_8710 {
    class_2960 getId();

    void encode(class_9129 buffer);

    @Override
    default class_8710.class_9154<? extends class_8710> method_56479() {
        return new class_8710.class_9154<>(getId());
    }

    default void sendToPlayer(class_3222 player) {
        ServerPlayNetworking.send(player, this);
    }
}
