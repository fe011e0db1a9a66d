/*
 * Walks the low-memory warning. On the first tick after the title screen, with too small a heap, a
 * warning screen replaces the title and reports 3072 MiB against the recommended 4096 MiB. Its
 * buttons open the RAM guide, return to the title screen, or return and save hideMemoryWarning as
 * true in the options file. The second test calls the private Xmx parser by reflection and checks
 * the result of MemoryChecker.check.
 */
package net.quarovo.apexintegration;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Method;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import net.minecraft.class_156;
import net.minecraft.class_339;
import net.minecraft.class_437;
import net.quarovo.apexintegration.modules.memory.MemoryChecker;
import net.quarovo.apexintegration.modules.memory.MemoryWarningScreen;
import net.quarovo.apexintegration.modules.memory.MemoryWarningType;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.GameClient;

class MemoryWarningTest {
    @TempDir
    static Path gameDir;

    /**
     * Finds the first child widget whose message equals the label and clicks one pixel inside its
     * top-left corner. orElseThrow fails the test if no such button exists, and every child is
     * cast to class_339.
     */
    private static void click(String label) {
        class_339 button = GameClient.screen().method_25396().stream().map(class_339.class::cast)
                .filter(b -> b.method_25369().getString().equals(label)).findFirst().orElseThrow();
        GameClient.click(button.method_46426() + 1, button.method_46427() + 1);
    }

    @Test
    void firstTitleScreenWithSmallHeapWarnsAndOffersGuideProceedAndStopShowing() throws Exception {
        ServerPayloads.start(gameDir);
        GameClient.showTitleScreen();
        class_437 title = GameClient.screen();
        GameClient.tick();
        assertInstanceOf(MemoryWarningScreen.class, GameClient.screen());
        assertTrue(GameClient.render(0, 0).strings.contains("Your game has 3072 MiB of memory; at least 4096 MiB is recommended."));

        click("Open RAM Guide");
        assertEquals(URI.create("https://www.nexora.example/wiki/cobblemon/info/installation-guide/modrinth/#ram-allocation"), class_156.OPENED.get(0));
        click("Proceed");
        assertSame(title, GameClient.screen());
        // A further tick after Proceed does not bring the warning back.
        GameClient.tick();
        assertSame(title, GameClient.screen());

        // Opened directly, since the warning does not reappear on its own at this point.
        GameClient.openScreen(new MemoryWarningScreen(title, MemoryChecker.check().orElseThrow()));
        click("Don't Show Again");
        assertSame(title, GameClient.screen());
        assertTrue(Files.readString(gameDir.resolve("config/ggplays_integration.json")).contains("\"hideMemoryWarning\": true"));
    }

    @Test
    void xmxValuesParseToMebibytes() throws Exception {
        Method parse = MemoryChecker.class.getDeclaredMethod("parseMemoryValueMb", String.class);
        parse.setAccessible(true);
        // Units are traced as follows: g multiplies by 1024, t by 1024 twice (1t gives 1048576), m
        // is kept as is, and k is divided by 1024 with truncation (2048k gives 2). A bare number
        // gives 0, while an empty string, an unknown suffix or a missing number gives -1.
        for (var e : Map.of("4g", 4096L, "3072M", 3072L, "1t", 1048576L, "2048k", 2L, "4096", 0L, "", -1L, "4x", -1L, "g", -1L).entrySet())
            assertEquals(e.getValue(), parse.invoke(null, e.getKey()), e.getKey());
        // The check reports XMX_LOW with 3072, the same figure shown on the warning screen.
        assertEquals(new MemoryChecker.Result(MemoryWarningType.XMX_LOW, 3072), MemoryChecker.check().orElseThrow());
    }
}
