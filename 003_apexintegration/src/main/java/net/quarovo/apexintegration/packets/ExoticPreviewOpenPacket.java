/*
 * Signals the client to open the exotic preview, with a payload that has no fields. register()
 * installs a codec that writes nothing and decodes each arrival to a new empty record. It then
 * adds a receiver that calls ExoticPreviewClient.handleOpen for each packet received.
 */
package net.quarovo.apexintegration.packets;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;
import net.quarovo.apexintegration.modules.exoticpreview.ExoticPreviewClient;

/**
 * Server → Client signal to open the exotic preview. Carries no data.
 */
public record ExoticPreviewOpenPacket() implements class_8710 {

    public static final class_8710.class_9154<ExoticPreviewOpenPacket> TYPE =
            new class_8710.class_9154<>(class_2960.method_43902("apexintegration", "exotic_preview_open"));

    public static final class_9139<class_9129, ExoticPreviewOpenPacket> STREAM_CODEC =
            class_9139.method_56437((buf, p) -> {}, buf -> new ExoticPreviewOpenPacket());

    public static void register() {
        PayloadTypeRegistry.playS2C().register(TYPE, STREAM_CODEC);

        ClientPlayNetworking.registerGlobalReceiver(TYPE, (payload, context) ->
                ExoticPreviewClient.handleOpen());
    }

    /**
     * Returning TYPE ties this empty payload to the codec and receiver registered above.
     */
    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
