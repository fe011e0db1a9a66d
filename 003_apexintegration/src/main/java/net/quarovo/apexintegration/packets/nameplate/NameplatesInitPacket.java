/*
 * Declares the payload that delivers a whole map of nameplates keyed by Integer, along with its
 * codec and client receiver. register() adds TYPE with STREAM_CODEC to Fabric's S2C play registry
 * and installs the receiver, so it has to run before such a payload arrives. Each payload is then
 * logged if debug mode is on and passed as a whole to NameplateManager.handleInit.
 */
package net.quarovo.apexintegration.packets.nameplate;

import io.netty.buffer.ByteBuf;

import java.util.HashMap;
import java.util.Map;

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

public record NameplatesInitPacket(Map<Integer, Nameplate> nameplates) implements class_8710 {
    public static final class_8710.class_9154<NameplatesInitPacket> TYPE = new class_8710.class_9154<>(class_2960.method_43902("apexintegration", "nameplates_init"));
    /**
     * Encoding reads nameplates(), and decoding calls the record constructor. The map part fills a
     * new HashMap, using class_9135.field_49675 for the keys and Nameplate.STREAM_CODEC for each
     * value.
     */
    public static final class_9139<ByteBuf, NameplatesInitPacket> STREAM_CODEC = class_9139.method_56434(
            class_9135.method_56377(
                    HashMap::new,
                    class_9135.field_49675,
                    Nameplate.STREAM_CODEC
            ),
            NameplatesInitPacket::nameplates,
            NameplatesInitPacket::new
    );

    public static void register() {
        PayloadTypeRegistry.playS2C().register(TYPE, STREAM_CODEC);
        
        ClientPlayNetworking.registerGlobalReceiver(TYPE, (payload, context) -> {
            // The work is queued through the client's executor, so the debug check and handleInit
            // run together as one client task instead of inside the receiver callback.
            context.client().execute(() -> {
                if (UserOptions.getMisc().isDebugMode()) {
                    ServerIntegrationMod.getLogger().info("[GGPLAYS] Received NameplatesInitPacket: {}", payload.nameplates());
                }
                NameplateManager.handleInit(payload);
            });
        });
    }

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
