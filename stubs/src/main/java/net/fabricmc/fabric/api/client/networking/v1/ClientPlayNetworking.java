// Stand-in for Fabric API's ClientPlayNetworking: receivers per payload type; sent payloads are encoded and kept in SENT.
package net.fabricmc.fabric.api.client.networking.v1;

import io.netty.buffer.Unpooled;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_746;
import net.minecraft.class_8710;
import net.minecraft.class_9129;

public final class ClientPlayNetworking {
    public static final List<class_8710> SENT = new CopyOnWriteArrayList<>();
    private static final Map<class_2960, PlayPayloadHandler<?>> RECEIVERS = new ConcurrentHashMap<>();

    // False when the type already has a receiver.
    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(type.comp_2242(), handler) == null;
    }

    public static void send(class_8710 payload) {
        if (class_310.method_1551().method_1562() == null) throw new IllegalStateException("Cannot send packets when not in game!");
        class_2960 id = payload.method_56479().comp_2242();
        // Encoding into a throwaway buffer only makes a codec error surface here; nothing is sent.
        PayloadTypeRegistry.playC2S().codec(id).encode(new class_9129(Unpooled.buffer()), payload);
        SENT.add(payload);
    }

    // Stand-in host entry: decodes a server payload with its registered codec and hands it to its receiver.
    @SuppressWarnings("unchecked")
    public static class_8710 receive(class_2960 id, byte[] bytes) {
        class_9129 buf = new class_9129(Unpooled.wrappedBuffer(bytes));
        class_8710 payload = PayloadTypeRegistry.playS2C().codec(id).decode(buf);
        if (buf.readableBytes() > 0) throw new IllegalStateException("Payload " + id + " has " + buf.readableBytes() + " bytes extra");
        PlayPayloadHandler<class_8710> handler = (PlayPayloadHandler<class_8710>) RECEIVERS.get(id);
        if (handler != null) handler.receive(payload, new Context() {});
        return payload;
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    /**
     * Unlike Fabric API, this has no responseSender(), and receive calls the handler at once on
     * the caller's thread rather than on the client thread.
     */
    public interface Context {
        default class_310 client() { return class_310.method_1551(); }

        default class_746 player() { return client().field_1724; }
    }
}
