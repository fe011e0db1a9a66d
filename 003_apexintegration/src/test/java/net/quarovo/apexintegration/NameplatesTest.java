/*
 * Checks that nameplate packets keep NameplateManager current after joining. An init packet
 * replaces every plate, so ids from an earlier init are gone. An update packet replaces the plate
 * for one id, and a remove packet deletes one id. Each packet is passed through ServerPayloads
 * with its own codec.
 */
package net.quarovo.apexintegration;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import net.quarovo.apexintegration.modules.nameplates.NameplateManager;
import net.quarovo.apexintegration.modules.nameplates.models.Nameplate;
import net.quarovo.apexintegration.modules.nameplates.models.NameplateLine;
import net.quarovo.apexintegration.packets.nameplate.NameplatesInitPacket;
import net.quarovo.apexintegration.packets.nameplate.NameplatesRemovePacket;
import net.quarovo.apexintegration.packets.nameplate.NameplatesUpdatePacket;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.GameClient;

class NameplatesTest {
    @TempDir
    static Path gameDir;

    /**
     * Builds a one-line plate with a vertical offset of 0.5 whose text is a JSON text component.
     * The text is inserted without escaping, so it must not contain quotes. The true flag comes
     * back as hideBackground.
     */
    private static Nameplate plate(String text) {
        return new Nameplate(0.5f, List.of(new NameplateLine("{\"text\":\"" + text + "\"}", true, 10)));
    }

    /**
     * Returns the plain string of the player's first line, or null when the manager has no plate
     * for that id.
     */
    private static String shown(int playerId) {
        return NameplateManager.get(playerId).map(p -> p.lines().get(0).text().getString()).orElse(null);
    }

    @Test
    void initUpdateAndRemovePacketsKeepTheNameplatesCurrent() {
        ServerPayloads.start(gameDir);
        GameClient.join("cobblemon.orbit.example:25565");
        ServerPayloads.receive(NameplatesInitPacket.STREAM_CODEC, new NameplatesInitPacket(Map.of(7, plate("Old"), 8, plate("Rookie"))));
        // This second init removes ids 7 and 8 from the first init.
        ServerPayloads.receive(NameplatesInitPacket.STREAM_CODEC, new NameplatesInitPacket(Map.of(1, plate("Champion"), 2, plate("Trainer"))));
        assertNull(shown(7));
        assertEquals("Champion", shown(1));

        // After updating id 2 and removing id 1, id 2 shows the new text and keeps the offset and
        // flag of the new plate.
        ServerPayloads.receive(NameplatesUpdatePacket.STREAM_CODEC, new NameplatesUpdatePacket(2, plate("Gym Leader")));
        ServerPayloads.receive(NameplatesRemovePacket.STREAM_CODEC, new NameplatesRemovePacket(1));
        assertNull(shown(1));
        assertEquals("Gym Leader", shown(2));
        assertEquals(0.5f, NameplateManager.get(2).get().verticalOffset());
        assertTrue(NameplateManager.get(2).get().lines().get(0).hideBackground());
    }
}
