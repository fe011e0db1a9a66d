/*
 * Checks two things. First, the network address ends with the network domain, and each bundled
 * window icon from 16 to 256 pixels is a PNG. Second, si$sort in MixinJoinMultiplayerScreen moves
 * the network entry from the bottom of a 41-entry list to the top, while the other 40 keep their
 * original relative order.
 */
package net.quarovo.apexintegration;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_2561;
import net.minecraft.class_641;
import net.minecraft.class_642;
import net.quarovo.apexintegration.mixins.features.apex.MixinJoinMultiplayerScreen;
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
            // A PNG file starts with one signature byte followed by the ASCII letters "PNG", so
            // bytes 1 to 3 are compared.
            assertEquals("PNG", new String(bytes, 1, 3), icon.toString());
        }
    }

    @Test
    void networkEntriesMoveToTheTopOfALongListAndTheOthersKeepTheirOrder() throws Exception {
        // The server list is filled directly and si$sort is called by reflection, so no screen
        // setup runs.
        MixinJoinMultiplayerScreen screen = new MixinJoinMultiplayerScreen(class_2561.method_43470("")) {};
        screen.field_3040 = new class_641(null);
        List<String> others = new ArrayList<>();
        for (int i = 0; i < 40; i++) others.add("server" + i + ".example");
        others.forEach(ip -> screen.field_3040.field_3749.add(new class_642(ip, ip, class_642.class_8678.field_45611)));
        // The network entry is appended last, the position farthest from the top.
        screen.field_3040.field_3749.add(new class_642("net", FlavorConfig.SERVER_IP, class_642.class_8678.field_45611));
        Method sort = MixinJoinMultiplayerScreen.class.getDeclaredMethod("si$sort");
        sort.setAccessible(true);
        sort.invoke(screen);
        List<String> sorted = screen.field_3040.field_3749.stream().map(server -> server.field_3761).toList();
        assertEquals(FlavorConfig.SERVER_IP, sorted.get(0));
        // Positions 1 to 40 must match the insertion order, so the sort has to keep the other
        // entries' order intact.
        assertEquals(others, sorted.subList(1, 41));
    }
}
