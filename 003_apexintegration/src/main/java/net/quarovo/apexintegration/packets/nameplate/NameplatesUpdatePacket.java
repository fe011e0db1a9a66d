/*
 * Declares the payload that carries one player id together with one Nameplate, along with its
 * codec and client receiver. register() binds TYPE and STREAM_CODEC in Fabric's S2C play registry
 * and installs the receiver. Each arrival is then logged with both fields in debug mode and
 * forwarded to NameplateManager.handleUpdate from a queued client task.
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
import net.quarovo.apexintegration.modules.nameplates.models.Nameplate;
import net.quarovo.apexintegration.modules.options.UserOptions;

public record NameplatesUpdatePacket(int playerId, Nameplate nameplate) implements class_8710 {
    public static final class_8710.class_9154<NameplatesUpdatePacket> TYPE = new class_8710.class_9154<>(class_2960.method_43902("apexintegration", "nameplates_update"));
    /**
     * Two-field codec: each accessor is paired with its own codec, field_49675 for playerId and
     * Nameplate.STREAM_CODEC for nameplate. Decoding passes both values to the record constructor
     * in declaration order.
     */
    public static final class_9139<ByteBuf, NameplatesUpdatePacket> STREAM_CODEC = class_9139.method_56435(
            class_9135.field_49675,
            NameplatesUpdatePacket::playerId,
            Nameplate.STREAM_CODEC,
            NameplatesUpdatePacket::nameplate,
            NameplatesUpdatePacket::new
    );

    public static void register() {
        PayloadTypeRegistry.playS2C().register(TYPE, STREAM_CODEC);
        
        ClientPlayNetworking.registerGlobalReceiver(TYPE, (payload, context) -> {
            context.client().execute(() -> {
                if (UserOptions.getMisc().isDebugMode()) {
                    ServerIntegrationMod.getLogger().info("[GGPLAYS] Received NameplatesUpdatePacket: {} -> {}", 
                            payload.playerId(), payload.nameplate());
                }
                NameplateManager.handleUpdate(payload);
            });
        });
    }

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
