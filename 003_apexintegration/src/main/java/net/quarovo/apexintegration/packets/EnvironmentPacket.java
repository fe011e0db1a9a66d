/*
 * Sends a list of mod names and a version string from client to server. register() installs only
 * the client-to-server codec and adds no receiver, so this side only sends: the caller builds the
 * record and calls send(), which writes it through that codec.
 */
package net.quarovo.apexintegration.packets;

import io.netty.buffer.ByteBuf;

import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;
import net.quarovo.apexintegration.ServerIntegrationMod;
import net.quarovo.apexintegration.modules.options.UserOptions;

public record EnvironmentPacket(List<String> mods, String version) implements class_8710 {
    public static final class_8710.class_9154<EnvironmentPacket> TYPE =
            new class_8710.class_9154<>(class_2960.method_43902("apexintegration", "environment"));
    /**
     * Fields are written as mods, then version, and read back in that order; the mods list codec
     * is built with a limit of 256 entries, so a longer list cannot be encoded.
     */
    public static final class_9139<ByteBuf, EnvironmentPacket> STREAM_CODEC =
            class_9139.method_56435(
                    class_9135.field_48554.method_56433(class_9135.method_58000(256)), EnvironmentPacket::mods,
                    class_9135.field_48554, EnvironmentPacket::version,
                    EnvironmentPacket::new);

    public static void register() {
        PayloadTypeRegistry.playC2S().register(TYPE, STREAM_CODEC);
    }

    /**
     * Sends this EnvironmentPacket to the server.
     */
    public void send() {
        // Fabric's send needs an active connection to a server, so call this only while connected.
        ClientPlayNetworking.send(this);
        // The log line comes after the send, so if send throws, nothing is logged.
        if (UserOptions.getMisc().isDebugMode()) {
            ServerIntegrationMod.getLogger().info("[GGPLAYS] sent EnvironmentPacket to server. version: " + version);
        }
    }

    /**
     * Returning TYPE ties this payload to the client-to-server codec registered under the same id.
     */
    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
