// Stand-in for Fabric API's ServerPlayNetworking (server-side play packets), for builds and tests without the game.
package net.fabricmc.fabric.api.networking.v1;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import standin.DedicatedServer;

public final class ServerPlayNetworking {
    private static final Map<class_2960, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(type.comp_2242(), handler) == null;
    }

    /** Whether the player's client declared the channel. */
    public static boolean canSend(class_3222 player, class_2960 id) {
        return DedicatedServer.channels(player).contains(id);
    }

    /** Encodes the payload with its playS2C codec; the player's client decodes it back, recorded by the stand-in server. */
    public static void send(class_3222 player, class_8710 payload) {
        class_2960 id = payload.method_56479().comp_2242();
        ByteBuf out = Unpooled.buffer();
        PayloadTypeRegistry.playS2C().codec(id).encode(new class_9129(out), payload);
        DedicatedServer.sent(player).add(decode(PayloadTypeRegistry.playS2C(), id, ByteBufUtil.getBytes(out)));
    }

    /** Stand-in host entry: a packet from the player's client, decoded with its playC2S codec and handed to its receiver. */
    @SuppressWarnings("unchecked")
    public static void receive(MinecraftServer server, ServerPlayer player, class_2960 id, byte[] bytes) {
        PlayPayloadHandler<class_8710> handler = (PlayPayloadHandler<class_8710>) RECEIVERS.get(id);
        if (handler == null) throw new IllegalStateException("No receiver for " + id);
        handler.receive(decode(PayloadTypeRegistry.playC2S(), id, bytes), new Context(server, player));
    }

    private static class_8710 decode(PayloadTypeRegistry<class_9129> registry, class_2960 id, byte[] bytes) {
        return registry.codec(id).decode(new class_9129(Unpooled.wrappedBuffer(bytes)));
    }

    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public record Context(MinecraftServer server, ServerPlayer player) {
    }
}
