/*
 * Checks the options UI. The Mod Menu entry point builds a YACL screen with Misc, Cosmetics and
 * Discord categories. Saving writes config/ggplays_integration.json, applies the Discord presence
 * toggle at once, and the saved value is what UserOptions.init reads back. The second test opens
 * the config screen from the button OptionsMixin adds to the options screen.
 */
package net.quarovo.apexintegration;

import static org.junit.jupiter.api.Assertions.*;

import com.terraformersmc.modmenu.api.ModMenuApi;
import de.jcm.discordgamesdk.ActivityManager;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.gui.YACLScreen;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2561;
import net.quarovo.apexintegration.mixins.features.ui.OptionsMixin;
import net.quarovo.apexintegration.modules.discord.DiscordPresence;
import net.quarovo.apexintegration.modules.options.UserOptions;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.GameClient;

class OptionsTest {
    @TempDir
    static Path gameDir;

    @Test
    void modMenuScreenSavesTheOptionsFileAppliesDiscordAndIsReadBack() throws Exception {
        ServerPayloads.start(gameDir);
        ModMenuApi modMenu = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0);
        YACLScreen screen = (YACLScreen) modMenu.getModConfigScreenFactory().create(null);
        assertEquals(List.of("Misc", "Cosmetics", "Discord"), screen.categories().stream().map(c -> c.name().getString()).toList());

        ((Option<Boolean>) screen.option("Discord Presence")).requestSet(false);
        screen.save();
        String saved = Files.readString(gameDir.resolve("config/ggplays_integration.json"));
        assertTrue(saved.contains("\"discordPresence\": false"));
        // The saved file holds no "defaults" entry.
        assertFalse(saved.contains("defaults"));
        // With presence off, DiscordPresence.core is left null.
        assertNull(DiscordPresence.core);

        // Cleared so the next assertion can only see an activity set by this save; turning
        // presence back on sets the details to "Main Menu".
        ActivityManager.LAST_ACTIVITY = null;
        ((Option<Boolean>) screen.option("Discord Presence")).requestSet(true);
        screen.save();
        assertEquals("Main Menu", ActivityManager.LAST_ACTIVITY.getDetails());

        // Setting the value in memory to false and then calling init brings back true, so init
        // reloads the saved file rather than keeping the value in memory.
        UserOptions.getDiscord().discordPresence = false;
        UserOptions.init();
        assertTrue(UserOptions.getDiscord().discordPresence);
    }

    @Test
    void optionsScreenButtonOpensTheConfigScreen() throws Exception {
        ServerPayloads.start(gameDir);
        // The anonymous subclass makes the mixin class instantiable. init(null) runs the injected
        // code that adds the button, which the click at (15, 15) hits. The resulting screen's
        // parent is the options screen.
        OptionsMixin options = new OptionsMixin(class_2561.method_43470("Options")) {};
        GameClient.openScreen(options);
        options.init(null);
        GameClient.click(15, 15);
        assertSame(options, ((YACLScreen) GameClient.screen()).parent);
        assertTrue(Files.readString(Path.of("src/main/resources/ggplaysintegration.mixins.json")).contains("\"features.ui.OptionsMixin\""));
    }
}
