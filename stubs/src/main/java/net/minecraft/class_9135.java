// Stand-in for Minecraft's class_9135 (ByteBufCodecs / PacketCodecs): the basic stream codecs.
package net.minecraft;

import io.netty.buffer.ByteBuf;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.IntFunction;

public interface class_9135 {
    class_9139<ByteBuf, Boolean> field_48547 = class_9139.method_56437(ByteBuf::writeBoolean, ByteBuf::readBoolean);
    class_9139<ByteBuf, Integer> field_48550 = class_9139.method_56437(ByteBuf::writeInt, ByteBuf::readInt);
    class_9139<ByteBuf, Integer> field_49675 = class_9139.method_56437(class_2540::writeVarInt, class_2540::readVarInt);
    class_9139<ByteBuf, Float> field_48552 = class_9139.method_56437(ByteBuf::writeFloat, ByteBuf::readFloat);
    class_9139<ByteBuf, String> field_48554 = class_9139.method_56437(
            (b, s) -> class_2540.writeString(b, s, class_2540.MAX_STRING), b -> class_2540.readString(b, class_2540.MAX_STRING));

    // A VarInt size, then the entries; the map comes from the factory.
    static <B extends ByteBuf, K, V, M extends Map<K, V>> class_9139<B, M> method_56377(IntFunction<? extends M> factory,
            class_9139<? super B, K> keys, class_9139<? super B, V> values) {
        return class_9139.method_56437((b, m) -> {
            class_2540.writeVarInt(b, m.size());
            m.forEach((k, v) -> {
                keys.encode(b, k);
                values.encode(b, v);
            });
        }, b -> {
            int n = class_2540.readVarInt(b);
            M m = factory.apply(Math.min(n, 65536));
            for (int i = 0; i < n; i++) m.put(keys.decode(b), values.decode(b));
            return m;
        });
    }

    // A VarInt size (at most max), then the elements.
    static <B extends ByteBuf, V> class_9139.class_9140<B, V, List<V>> method_58000(int max) {
        return c -> class_9139.method_56437((b, list) -> {
            // The game throws netty's EncoderException here and DecoderException on reading; this
            // stub throws IllegalStateException in both cases.
            if (list.size() > max) throw new IllegalStateException(list.size() + " elements exceed the maximum of " + max);
            class_2540.writeVarInt(b, list.size());
            for (V v : list) c.encode(b, v);
        }, b -> {
            int n = class_2540.readVarInt(b);
            if (n > max) throw new IllegalStateException(n + " elements exceed the maximum of " + max);
            List<V> list = new ArrayList<>(Math.min(n, 65536));
            for (int i = 0; i < n; i++) list.add(c.decode(b));
            return list;
        });
    }
}
