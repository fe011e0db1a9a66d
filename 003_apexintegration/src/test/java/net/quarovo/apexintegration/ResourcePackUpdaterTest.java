/*
 * Checks ResourcePackUpdater, which rewrites the resourcePacks line of options.txt when the
 * modpack version changes. Each "updates" entry maps a regex to a replacement pack, and
 * "additions" lists packs to add once. The last handled version and the added packs are stored in
 * UserOptions. Each test writes the rule file and options.txt, sets the version, then runs the
 * updater either directly or through mod start.
 */
package net.quarovo.apexintegration;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import net.quarovo.apexintegration.modules.options.UserOptions;
import net.quarovo.apexintegration.utils.ResourcePackUpdater;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ResourcePackUpdaterTest {
    @TempDir
    static Path gameDir;

    @BeforeAll
    static void useGameDir() {
        // Set before anything reads the game directory, so config and options files go to the
        // temporary directory.
        System.setProperty("fabric.gameDir", gameDir.toString());
    }

    // Writes the rule file (none when null) and options.txt; ' stands for "
    private static void write(String rules, String packs) throws IOException {
        Path file = Files.createDirectories(gameDir.resolve("config")).resolve("ggplays_resourcepack_updates.json");
        if (rules == null) Files.deleteIfExists(file);
        else Files.writeString(file, rules.replace('\'', '"'));
        Files.writeString(gameDir.resolve("options.txt"), "lang:en_us\nresourcePacks:" + packs.replace('\'', '"') + "\n");
    }

    /**
     * Returns the second line of options.txt with " turned back into ', matching the shorthand the
     * expected strings use.
     */
    private static String update(String version, String rules, String packs) throws IOException {
        write(rules, packs);
        ServerIntegrationMod.MODPACK_VERSION = version;
        ResourcePackUpdater.updateResourcePacks();
        return Files.readAllLines(gameDir.resolve("options.txt")).get(1).replace('"', '\'');
    }

    @Test
    void newModpackVersionRewritesResourcePacksAtStart() throws Exception {
        // Orbit-v1 becomes Orbit-v3. Extra.zip is appended from additions and then matched by
        // Extra.*, so it appears as Extra-v2 at the end.
        write("{'updates': {'file/Orbit-v.*': 'file/Orbit-v3.zip', 'file/Extra.*': 'file/Extra-v2.zip'}, 'additions': ['file/Extra.zip']}",
                "['vanilla','file/Orbit-v1.zip']");
        // Mod start takes the version from this file, and it is recorded as the last handled
        // version.
        Files.writeString(gameDir.resolve("config/si.txt"), "2.0");
        ServerPayloads.start(gameDir);
        assertEquals(List.of("lang:en_us", "resourcePacks:[\"vanilla\",\"file/Orbit-v3.zip\",\"file/Extra-v2.zip\"]"),
                Files.readAllLines(gameDir.resolve("options.txt")));
        assertEquals("2.0", UserOptions.getMisc().getLastModpackVersion());
    }

    @Test
    void rulesReplaceOldPacksKeepLatestOnesSkipBadPatternsAndDropDuplicates() throws Exception {
        // The '[' pattern is not a valid regex and is skipped. A-v1 becomes A-v2, which makes the
        // listed A-v2 a duplicate, and the second vanilla is dropped as a duplicate too.
        // file/b.zip stays unchanged in this case.
        assertEquals("resourcePacks:['vanilla','file/A-v2.zip','file/b.zip']", update("r1",
                "{'updates': {'[': 'x', 'file/A-v.*': 'file/A-v2.zip', '(?i)file/b.*': 'file/B.zip'}}",
                "['vanilla','file/A-v1.zip','file/A-v2.zip','vanilla','file/b.zip']"));
    }

    @Test
    void additionsAreAddedOnceAndNotAgainAfterTheUserRemovesThem() throws Exception {
        String rules = "{'updates': {'file/C.*': 'file/C-v1.zip', 'file/D.*': 'file/D-v1.zip'}, 'additions': ['file/C.zip', 'file/None.zip', 'file/D.zip']}";
        // D-v0 becomes D-v1. C.zip is added and rewritten to C-v1. D.zip would also become D-v1, a
        // duplicate that is dropped. None.zip matches no rule and ends up missing from the list,
        // yet all three are recorded as added.
        assertEquals("resourcePacks:['file/D-v1.zip','file/C-v1.zip']", update("a1", rules, "['file/D-v0.zip']"));
        assertTrue(UserOptions.getMisc().getAddedResourcePacks().containsAll(List.of("file/C.zip", "file/None.zip", "file/D.zip")));
        // With a new version and C removed by the user, C is not added again because it is already
        // recorded as added.
        assertEquals("resourcePacks:['file/D-v1.zip']", update("a2", rules, "['file/D-v1.zip']"));
    }

    @Test
    void missingRuleFileRecordsTheVersionSoTheSameVersionIsNotCheckedAgain() throws Exception {
        // With no rule file the list is left alone but the version m1 is still recorded. Running
        // m1 again with a rule present therefore changes nothing.
        assertEquals("resourcePacks:['file/A-v1.zip']", update("m1", null, "['file/A-v1.zip']"));
        assertEquals("m1", UserOptions.getMisc().getLastModpackVersion());
        assertEquals("resourcePacks:['file/A-v1.zip']", update("m1", "{'updates': {'file/A.*': 'file/A-v9.zip'}}", "['file/A-v1.zip']"));
    }
}
