/*
 * Integration test of mod startup. It prepares a game directory holding a modpack version file and
 * four downloaded pack files, starts the client, and then checks the side effects. These cover the
 * version constants, creation of the config file, one-tick task scheduling, the P key binding,
 * payload codecs registered in both directions, the Discord presence objects, launcher detection,
 * pruning of old downloads, and the memory warning that replaces the title screen after a tick.
 */
package net.quarovo.apexintegration;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileTime;
import java.util.UUID;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_304;
import net.quarovo.apexintegration.modules.discord.DiscordPresence;
import net.quarovo.apexintegration.modules.discord.DiscordPresenceUpdator;
import net.quarovo.apexintegration.modules.launchers.LauncherDetector;
import net.quarovo.apexintegration.modules.launchers.LauncherType;
import net.quarovo.apexintegration.modules.memory.MemoryWarningScreen;
import net.quarovo.apexintegration.packets.EnvironmentPacket;
import net.quarovo.apexintegration.packets.ExoticPreviewOpenPacket;
import net.quarovo.apexintegration.utils.Scheduler;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.lwjgl.glfw.GLFW;
import standin.GameClient;

class StartTest {
    @TempDir
    static Path gameDir;

    @Test
    void startReadsVersionsAndOptionsThenSetsUpTheClient() throws Exception {
        Files.createDirectories(gameDir.resolve("config"));
        Files.writeString(gameDir.resolve("config/si.txt"), "2.5");
        Path packs = Files.createDirectories(gameDir.resolve("downloads/" + UUID.randomUUID()));
        // Writes four files named with 40 repeats of 1 through 4, with modification times of 1, 2,
        // 3 and 4 seconds after the epoch. The file of 40 ones is therefore the oldest.
        for (int i = 1; i <= 4; i++)
            Files.setLastModifiedTime(Files.writeString(packs.resolve(("" + i).repeat(40)), "zip"), FileTime.fromMillis(i * 1000L));
        ServerPayloads.start(gameDir);

        assertEquals("2.5", ServerIntegrationMod.MODPACK_VERSION);
        assertEquals("1.2.0", ServerIntegrationMod.VERSION);
        assertTrue(Files.exists(gameDir.resolve("config/ggplays_integration.json")));
        boolean[] ran = {false};
        // The inner task is queued while the outer one runs, so it waits for the following tick.
        // The first tick runs only the outer task and the second runs the inner one.
        Scheduler.nextTick(client -> Scheduler.nextTick(next -> ran[0] = true));
        GameClient.tick();
        assertFalse(ran[0]);
        GameClient.tick();
        assertTrue(ran[0]);

        assertTrue(class_304.REGISTERED.contains(ServerIntegrationClient.openPCKey));
        assertEquals(GLFW.GLFW_KEY_P, ServerIntegrationClient.openPCKey.key.code());
        assertNotNull(PayloadTypeRegistry.playC2S().codec(EnvironmentPacket.TYPE.comp_2242()));
        assertNotNull(PayloadTypeRegistry.playS2C().codec(ExoticPreviewOpenPacket.TYPE.comp_2242()));
        assertNotNull(DiscordPresence.core);
        assertNotNull(DiscordPresenceUpdator.activity);
        assertEquals(LauncherType.MODRINTH, LauncherDetector.INSTANCE.getLauncherType());
        // Of the four packs only the oldest-modified one is deleted, leaving 3.
        assertFalse(Files.exists(packs.resolve("1".repeat(40))));
        assertEquals(3, packs.toFile().list().length);

        // The title screen is shown first, and a tick must run before the memory warning screen is
        // checked.
        GameClient.showTitleScreen();
        GameClient.tick();
        assertInstanceOf(MemoryWarningScreen.class, GameClient.screen());
    }
}
