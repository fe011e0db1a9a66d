package net.quarovo.apexintegration.modules.discord;

import static org.junit.jupiter.api.Assertions.*;

import de.jcm.discordgamesdk.ActivityManager;
import de.jcm.discordgamesdk.activity.Activity;
import java.nio.file.Path;
import java.time.Instant;
import net.quarovo.apexintegration.ServerPayloads;
import net.quarovo.apexintegration.modules.options.UserOptions;
import net.quarovo.apexintegration.modules.options.categories.DiscordOptions;
import net.quarovo.apexintegration.packets.PresencePacket;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DiscordPresenceRulesTest {
    @TempDir
    static Path gameDir;

    @BeforeAll
    static void start() {
        ServerPayloads.start(gameDir);
    }

    /**
     * Uses a fixed state text and returns the last recorded activity. If a packet causes no
     * update, this is still the activity from the earlier call.
     */
    private static Activity show(String details, String small, String large, String party, String times) {
        DiscordPresenceUpdator.updatePacket(new PresencePacket(details, "state", small, large, party, times));
        return ActivityManager.LAST_ACTIVITY;
    }

    @Test
    void imagesWithoutHoverTextAndPartySizes() {
        // "lobby/Hub/Extra" is split on "/" into image and hover text, and the third part is not
        // used. "ball" has no slash, so its hover text is empty.
        Activity a = show("a", "ball", "lobby/Hub/Extra", "2/4", "");
        assertEquals("", a.assets().getSmallText());
        assertEquals("Hub", a.assets().getLargeText());
        String party = a.party().getID();
        assertFalse(party.isEmpty());

        // An unparsable party text "3" keeps the party id and the 2 of 4 sizes from the previous
        // "2/4".
        a = show("b", "ball", "lobby", "3", "");
        assertEquals(party, a.party().getID());
        assertEquals(2, a.party().size().getCurrentSize());
        assertEquals(4, a.party().size().getMaxSize());

        // An empty party text clears the party, giving an empty id and a max size of 0.
        a = show("c", "ball", "lobby", "", "");
        assertEquals("", a.party().getID());
        assertEquals(0, a.party().size().getMaxSize());
    }

    @Test
    void endTimestampWinsOverStartAndNoStartMeansNow() {
        // With "1000/5000" the end time is set, and the start is left at the epoch instead of
        // 1000.
        Activity a = show("end", "", "", "", "1000/5000");
        assertEquals(Instant.ofEpochMilli(5000), a.timestamps().getEnd());
        assertEquals(Instant.EPOCH, a.timestamps().getStart());

        Instant before = Instant.now();
        // A start of 0 counts as absent, so the start becomes the current time.
        a = show("no start", "", "", "", "0");
        assertEquals(Instant.EPOCH, a.timestamps().getEnd());
        assertFalse(a.timestamps().getStart().isBefore(before));
    }

    @Test
    void equalPacketsAndDiscordOptionsAreHonoured() {
        // These packets differ only in their timestamps, which equality ignores, so the second
        // sends no update to Discord.
        show("same", "ball/Ball", "lobby/Hub", "1/2", "1000");
        int updates = ActivityManager.UPDATES;
        show("same", "ball/Ball", "lobby/Hub", "1/2", "9000");
        assertEquals(updates, ActivityManager.UPDATES);

        DiscordOptions options = UserOptions.getDiscord();
        // The options object is shared, so every flag changed here is restored afterwards. With
        // details hidden, the details line stays, the large image falls back to the default, and
        // state, small image and party are blanked.
        options.showStatusDetails = false;
        Activity a = show("hidden details", "ball/Ball", "lobby/Hub", "1/2", "");
        assertEquals("hidden details", a.getDetails());
        assertEquals("", a.getState());
        assertEquals("main_large", a.assets().getLargeImage());
        assertEquals("", a.assets().getSmallImage());
        assertEquals(0, a.party().size().getMaxSize());
        options.showStatusDetails = true;

        // With the status turned off the packet is not applied, so the previous activity remains.
        options.showStatus = false;
        assertEquals("hidden details", show("ignored", "", "", "", "").getDetails());
        options.showStatus = true;

        // With elapsed time turned off, a start of 1000 is dropped and the start stays at the
        // epoch.
        options.showTimeElapsed = false;
        assertEquals(Instant.EPOCH, show("timeless", "", "", "", "1000").timestamps().getStart());
        options.showTimeElapsed = true;
    }
}
