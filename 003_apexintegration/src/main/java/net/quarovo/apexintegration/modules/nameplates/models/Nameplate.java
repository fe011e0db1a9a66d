/*
 * Pairs a vertical offset with an ordered list of lines, and defines how both are written to and
 * read from a ByteBuf.
 */
package net.quarovo.apexintegration.modules.nameplates.models;

import io.netty.buffer.ByteBuf;

import java.util.List;

import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record Nameplate(float verticalOffset, List<NameplateLine> lines) {
    /**
     * The offset is encoded first and the lines second, and decoding passes them to the
     * constructor in that order, so both sides must keep this field order.
     */
    public static final class_9139<ByteBuf, Nameplate> STREAM_CODEC =
            class_9139.method_56435(
                    class_9135.field_48552, Nameplate::verticalOffset,
                    NameplateLine.STREAM_CODEC.method_56433(class_9135.method_58000(5)), Nameplate::lines,
                    Nameplate::new
            );

    @Override
    public String toString() {
        return "Nameplate{" +
                ", verticalOffset=" + verticalOffset +
                ", lines=" + lines +
                '}';
    }
}
