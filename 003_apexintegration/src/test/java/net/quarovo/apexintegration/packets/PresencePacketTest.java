/*
 * Tests the presence packet's timestamp parsing and equality. Only the last string varies here,
 * holding start and end in epoch milliseconds separated by a slash.
 */
package net.quarovo.apexintegration.packets;

import static org.junit.jupiter.api.Assertions.*;

import java.time.Instant;
import java.util.Optional;
import org.junit.jupiter.api.Test;

class PresencePacketTest {
    private static PresencePacket times(String startEnd) {
        return new PresencePacket("details", "state", "small/Small", "large/Large", "1/4", startEnd);
    }

    @Test
    void startAndEndAreReadFromTheSlashSeparatedTimestamps() {
        assertEquals(Optional.of(Instant.ofEpochMilli(1000)), times("1000/2000").startTimestamp());
        assertEquals(Optional.of(Instant.ofEpochMilli(2000)), times("1000/2000").endTimestamp());
        // A zero, a missing part or a third part yields no value. "1000" has no end, and
        // "1000/2000/3000" gives no end either.
        assertEquals(Optional.empty(), times("0/2000").startTimestamp());
        assertEquals(Optional.empty(), times("").startTimestamp());
        assertEquals(Optional.empty(), times("1000").endTimestamp());
        assertEquals(Optional.empty(), times("1000/0").endTimestamp());
        assertEquals(Optional.empty(), times("1000/2000/3000").endTimestamp());
    }

    @Test
    void equalityIgnoresTheTimestampsOnly() {
        // Timestamps are left out of equals and hashCode, so packets with the same text compare
        // equal whatever their times. Other fields, such as the party "2/4", still count.
        assertEquals(times("1000/2000"), times(""));
        assertEquals(times("1000/2000").hashCode(), times("").hashCode());
        assertNotEquals(times(""), new PresencePacket("details", "state", "small/Small", "large/Large", "2/4", ""));
    }
}
