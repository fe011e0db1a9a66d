// Stand-in for Minecraft's class_2540 (FriendlyByteBuf): a Netty ByteBuf over another one, with VarInts and strings.
package net.minecraft;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.SwappedByteBuf;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

@SuppressWarnings("deprecation")
public class class_2540 extends SwappedByteBuf {
    public static final int MAX_STRING = 32767;

    // Swapping a little-endian view back gives a plain big-endian delegate that shares the source's indices.
    public class_2540(ByteBuf source) { super(source.order(ByteOrder.LITTLE_ENDIAN)); }

    public static int readVarInt(ByteBuf b) {
        int v = 0;
        for (int shift = 0; ; shift += 7) {
            // This stub throws IllegalStateException here and in the string methods, whereas
            // Minecraft throws Netty's DecoderException when reading and EncoderException when
            // writing.
            if (shift >= 35) throw new IllegalStateException("VarInt too big");
            byte x = b.readByte();
            v |= (x & 0x7F) << shift;
            if ((x & 0x80) == 0) return v;
        }
    }

    public static void writeVarInt(ByteBuf b, int v) {
        while ((v & ~0x7F) != 0) {
            b.writeByte(v & 0x7F | 0x80);
            v >>>= 7;
        }
        b.writeByte(v);
    }

    public static String readString(ByteBuf b, int max) {
        int len = readVarInt(b);
        if (len > max * 3) throw new IllegalStateException("String too long: " + len + " bytes, max " + max * 3);
        if (len < 0 || len > b.readableBytes()) throw new IllegalStateException("String length " + len + " exceeds the buffer");
        String s = b.readCharSequence(len, StandardCharsets.UTF_8).toString();
        if (s.length() > max) throw new IllegalStateException("String too long: " + s.length() + " chars, max " + max);
        return s;
    }

    public static void writeString(ByteBuf b, String s, int max) {
        if (s.length() > max) throw new IllegalStateException("String too long: " + s.length() + " chars, max " + max);
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        writeVarInt(b, bytes.length);
        b.writeBytes(bytes);
    }

    public class_2540 method_10814(String s) {
        writeString(this, s, MAX_STRING);
        return this;
    }

    public String method_19772() { return readString(this, MAX_STRING); }

    public class_2540 method_10804(int v) {
        writeVarInt(this, v);
        return this;
    }

    public int method_10816() { return readVarInt(this); }

    public class_2540 method_52964(boolean v) {
        writeBoolean(v);
        return this;
    }

    public class_2540 method_53002(int v) {
        writeInt(v);
        return this;
    }

    public class_2540 method_52974(long v) {
        writeLong(v);
        return this;
    }
}
