/*
 * Declares the payload that asks the client to drop one nameplate, identified only by an int
 * player id, along with its codec and receiver. Once register() has run, each arrival is logged
 * when debug mode is on and then handed whole to NameplateManager.handleRemove.
 */
package net.quarovo.apexintegration.packets.nameplate;

import io.netty.buffer.ByteBuf;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;
import net.quarovo.apexintegration.ServerIntegrationMod;
import net.quarovo.apexintegration.modules.nameplates.NameplateManager;
import net.quarovo.apexintegration.modules.options.UserOptions;

public record NameplatesRemovePacket(int playerId) implements class_8710 {
    public static final class_8710.class_9154<NameplatesRemovePacket> TYPE = new class_8710.class_9154<>(class_2960.method_43902("apexintegration", "nameplates_remove"));
    /**
     * One-field codec: playerId() is written with class_9135.field_49675, and the decoded int goes
     * straight into the record constructor.
     */
    public static final class_9139<ByteBuf, NameplatesRemovePacket> STREAM_CODEC = class_9139.method_56434(
            class_9135.field_49675,
            NameplatesRemovePacket::playerId,
            NameplatesRemovePacket::new
    );

    public static void register() {
        PayloadTypeRegistry.playS2C().register(TYPE, STREAM_CODEC);
        
        ClientPlayNetworking.registerGlobalReceiver(TYPE, (payload, context) -> {
            // This is queued the same way as the init and update handlers, so all three reach
            // NameplateManager through client tasks.
            context.client().execute(() -> {
                if (UserOptions.getMisc().isDebugMode()) {
                    ServerIntegrationMod.getLogger().info("[GGPLAYS] Received NameplatesRemovePacket: {}", payload.playerId());
                }
                NameplateManager.handleRemove(payload);
            });
        });
    }

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
