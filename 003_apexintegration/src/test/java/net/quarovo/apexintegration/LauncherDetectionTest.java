/*
 * Checks that the launcher name at the end of the environment packet's version, and the RAM guide
 * link, follow launcher detection. With no marker the result is Unknown and the link falls back to
 * the modrinth guide. A config/si.txt file gives Modrinth. A CUR_DIR inside a curseforge Instances
 * folder gives CurseForge and its guide, even with si.txt still present. loadLaunchers is called
 * after each change so the new state is picked up.
 */
package net.quarovo.apexintegration;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.quarovo.apexintegration.modules.launchers.LauncherDetector;
import net.quarovo.apexintegration.packets.EnvironmentPacket;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.GameClient;

import static net.quarovo.apexintegration.modules.memory.MemoryWarningType.XMX_LOW;

class LauncherDetectionTest {
    @TempDir
    static Path gameDir;

    /**
     * Clears the records and joins again, so the first sent payload is this join's environment
     * packet.
     */
    private static String reported() {
        GameClient.clearRecords();
        GameClient.join("localhost");
        return ((EnvironmentPacket) ClientPlayNetworking.SENT.get(0)).version();
    }

    @Test
    void launcherIsUnknownModrinthOrCurseForgeInThePacketAndTheGuideLink() throws Exception {
        ServerPayloads.start(gameDir);
        assertTrue(reported().endsWith("/Unknown"));
        assertTrue(XMX_LOW.getGuideLink().contains("/installation-guide/modrinth/"));

        Files.writeString(gameDir.resolve("config/si.txt"), "2.5");
        LauncherDetector.INSTANCE.loadLaunchers();
        assertTrue(reported().endsWith("/Modrinth"));
        assertTrue(XMX_LOW.getGuideLink().contains("/installation-guide/modrinth/"));

        // CUR_DIR is static, so the value set here stays in place for anything that runs after
        // this test in the same JVM.
        LauncherDetector.CUR_DIR = "/home/player/curseforge/minecraft/Instances/Orbit";
        LauncherDetector.INSTANCE.loadLaunchers();
        assertTrue(reported().endsWith("/CurseForge"));
        assertTrue(XMX_LOW.getGuideLink().contains("/installation-guide/curseforge/"));
    }
}
