/*
 * Checks the catalog packet's stream codec directly on byte buffers. A packet with every kind of
 * field value survives encode then decode. A length prefix far larger than the bytes that follow
 * makes decoding fail with IndexOutOfBoundsException. The second test writes the layout by hand:
 * three item stacks, then a category count, and inside a category its id, name and gradient count.
 */
package net.quarovo.apexintegration.packets;

import static org.junit.jupiter.api.Assertions.*;

import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;
import java.util.List;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_9129;
import net.quarovo.apexintegration.ServerPayloads;
import net.quarovo.apexintegration.packets.ExoticCatalogPacket.Category;
import net.quarovo.apexintegration.packets.ExoticCatalogPacket.Entry;
import net.quarovo.apexintegration.packets.ExoticCatalogPacket.Form;
import org.junit.jupiter.api.Test;

class ExoticCatalogPacketTest {
    private static ExoticCatalogPacket decode(byte[] bytes) {
        return ExoticCatalogPacket.STREAM_CODEC.decode(new class_9129(Unpooled.wrappedBuffer(bytes)));
    }

    @Test
    void handWrittenCodecRoundTripsEveryField() {
        // Covers edge values: colours with the sign bit set, -1 and 0, both boolean patterns, a
        // negative release day, an entry without forms, and a category with no gradient or
        // entries.
        List<Category> categories = List.of(
                new Category("galaxy", "Galaxy", List.of(0xFFAA2ABD, -1, 0), class_1799.field_8037, true, false, true, 19_876L,
                        List.of(new Entry("cobblemon:bulbasaur", 1, false, true, List.of(
                                        new Form("normal", "Normal", List.of()),
                                        new Form("galar", "Galarian", List.of("galarian", "region")))),
                                new Entry("cobblemon:mew", 151, true, false, List.of()))),
                new Category("empty", "Empty", List.of(), class_1799.field_8037, false, true, false, -5L, List.of()));
        // A non-empty stack of count 3 checks that both item and count survive, while the other
        // two icons stay empty. The stacks are compared with a helper plus the count, since the
        // decoded stack is a new object.
        class_1799 elytra = new class_1799(class_1802.field_8833, 3);
        ExoticCatalogPacket sent = new ExoticCatalogPacket(elytra, class_1799.field_8037, class_1799.field_8037, categories);

        ExoticCatalogPacket read = decode(ServerPayloads.bytes(ExoticCatalogPacket.STREAM_CODEC, sent));
        assertEquals(categories, read.categories());
        assertTrue(class_1799.method_31577(elytra, read.tabIcon()));
        assertEquals(3, read.tabIcon().method_7947());
        assertTrue(read.shinyIcon().method_7960() && read.formIcon().method_7960());
    }

    @Test
    void countLargerThanTheDataIsAReadErrorNotAHugeAllocation() {
        class_9129 buf = new class_9129(Unpooled.buffer());
        // The three icon stacks lead the layout and are written here as empty stacks.
        for (int i = 0; i < 3; i++) class_1799.field_49268.encode(buf, class_1799.field_8037);
        // A category count of Integer.MAX_VALUE with no data after it.
        buf.method_10804(Integer.MAX_VALUE);
        byte[] hugeCategoryCount = ByteBufUtil.getBytes(buf);
        assertThrows(IndexOutOfBoundsException.class, () -> decode(hugeCategoryCount));

        // clear() resets the indices so the layout is rewritten from the start.
        buf.clear();
        for (int i = 0; i < 3; i++) class_1799.field_49268.encode(buf, class_1799.field_8037);
        // One category with its id and name, then a gradient count of Integer.MAX_VALUE followed
        // by only one 4-byte colour.
        buf.method_10804(1).method_10814("id").method_10814("Name").method_10804(Integer.MAX_VALUE).writeInt(1);
        byte[] hugeGradientCount = ByteBufUtil.getBytes(buf);
        assertThrows(IndexOutOfBoundsException.class, () -> decode(hugeGradientCount));
    }
}
