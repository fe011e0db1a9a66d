package net.quarovo.apexintegration;

import io.netty.buffer.Unpooled;
import java.nio.file.Path;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;
import standin.GameClient;

/** Starts the mod in a game dir and feeds it payloads as the server would send them. */
public final class ServerPayloads {
    public static void start(Path gameDir) {
        // The property is set before the client starts, so the mod reads and writes under the test
        // folder. StartTest relies on this, since its prepared config/si.txt must be found.
        System.setProperty("fabric.gameDir", gameDir.toString());
        GameClient.start();
    }

    /**
     * Encodes into a fresh unpooled buffer and copies out all readable bytes, which is exactly
     * what the codec wrote. ExoticCatalogPacketTest decodes these bytes back to check the round
     * trip.
     */
    public static <T> byte[] bytes(class_9139<? super class_9129, T> codec, T value) {
        class_9129 buf = new class_9129(Unpooled.buffer());
        codec.encode(buf, value);
        byte[] bytes = new byte[buf.readableBytes()];
        buf.readBytes(bytes);
        return bytes;
    }

    public static <T extends class_8710> void receive(class_9139<? super class_9129, T> codec, T payload) {
        // The bytes are routed by the payload's own type id, so the client handler registered for
        // that id must decode them again.
        ClientPlayNetworking.receive(payload.method_56479().comp_2242(), bytes(codec, payload));
    }
}
