package net.quarovo.apexintegration;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;

class ServerListTest {
    @Test
    void networkEntryIsFoundAgainByItsDomainAndTheWindowIconsAreBundledPngs() throws Exception {
        // MixinJoinMultiplayerScreen adds SERVER_IP only when no entry ends with SERVER_DOMAIN.
        assertTrue(FlavorConfig.SERVER_IP.endsWith(FlavorConfig.SERVER_DOMAIN));
        for (int size : new int[] {16, 32, 48, 128, 256}) {
            // Loaded as MixinIconSet loads them.
            Path icon = Path.of(ServerIntegrationMod.class.getClassLoader().getResource("assets/icons/icon_" + size + "x" + size + ".png").toURI());
            byte[] bytes = Files.readAllBytes(icon);
            assertEquals("PNG", new String(bytes, 1, 3), icon.toString());
        }
    }
}
