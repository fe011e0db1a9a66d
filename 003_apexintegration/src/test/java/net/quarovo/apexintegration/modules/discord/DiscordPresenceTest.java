/*
 * End-to-end presence test. The activity first follows where the player is: title screen,
 * singleplayer, then a multiplayer server. A server presence packet then takes over. After a
 * disconnect and the quit-network event, it falls back to the main menu with the default large
 * image and no party.
 */
package net.quarovo.apexintegration.modules.discord;

import static org.junit.jupiter.api.Assertions.*;

import de.jcm.discordgamesdk.ActivityManager;
import de.jcm.discordgamesdk.activity.Activity;
import java.nio.file.Path;
import java.time.Instant;
import net.quarovo.apexintegration.ServerPayloads;
import net.quarovo.apexintegration.models.NetworkEvents;
import net.quarovo.apexintegration.packets.PresencePacket;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.GameClient;

class DiscordPresenceTest {
    @TempDir
    static Path gameDir;

    /**
     * Recomputes the presence from the current game state and returns the details line of the
     * activity that was pushed.
     */
    private static String detailsAfterRefresh() {
        DiscordPresenceUpdator.updatePresence();
        return ActivityManager.LAST_ACTIVITY.getDetails();
    }

    @Test
    void presenceFollowsTheGameThenTheServerAndIsHandedBackOnQuit() {
        ServerPayloads.start(gameDir);
        GameClient.showTitleScreen();
        assertEquals("Main Menu", detailsAfterRefresh());
        GameClient.singleplayer();
        assertEquals("Singleplayer", detailsAfterRefresh());
        GameClient.join("cobblemon.orbit.example:25565");
        assertEquals("Multiplayer", detailsAfterRefresh());

        // Sent through the client networking path, so the registered handler decodes and applies
        // it. "1000/0" gives a start of 1000 and no end.
        ServerPayloads.receive(PresencePacket.STREAM_CODEC,
                new PresencePacket("In Battle", "Route 1", "ball/Poke Ball", "lobby/Hub", "2/4", "1000/0"));
        Activity a = ActivityManager.LAST_ACTIVITY;
        assertEquals("In Battle", a.getDetails());
        assertEquals("Route 1", a.getState());
        assertEquals("lobby", a.assets().getLargeImage());
        assertEquals("Hub", a.assets().getLargeText());
        assertEquals("ball", a.assets().getSmallImage());
        assertEquals("Poke Ball", a.assets().getSmallText());
        assertEquals(2, a.party().size().getCurrentSize());
        assertEquals(4, a.party().size().getMaxSize());
        assertEquals(Instant.ofEpochMilli(1000), a.timestamps().getStart());
        // A later refresh keeps the server's presence instead of going back to "Multiplayer".
        assertEquals("In Battle", detailsAfterRefresh());

        // Both the disconnect and the quit-network event are fired before the server presence is
        // expected to be gone.
        GameClient.disconnect();
        NetworkEvents.QUIT_NETWORK.invoker().onEvent();
        assertEquals("Main Menu", detailsAfterRefresh());
        a = ActivityManager.LAST_ACTIVITY;
        assertEquals("main_large", a.assets().getLargeImage());
        assertEquals("", a.assets().getSmallText());
        assertEquals("", a.party().getID());
        assertEquals(0, a.party().size().getMaxSize());
    }
}
