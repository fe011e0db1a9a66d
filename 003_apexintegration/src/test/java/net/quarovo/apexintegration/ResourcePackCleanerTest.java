/*
 * Checks that mod start keeps only the three newest pack files by modified time, counted across
 * every UUID-named folder under downloads, and deletes folders this leaves empty. Files that are
 * not packs are never counted or deleted: pack.zip, whose name is not 40 characters long, and a
 * 40-character file in a folder whose name is not a UUID. Both survive even though they are the
 * oldest files.
 */
package net.quarovo.apexintegration;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileTime;
import java.util.UUID;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ResourcePackCleanerTest {
    @TempDir
    static Path gameDir;

    /**
     * Creates downloads/<folder>/<name> holding "zip" and sets its modified time in milliseconds,
     * the value the packs are ordered by.
     */
    private static Path file(String folder, String name, long time) throws IOException {
        Path file = Files.createDirectories(gameDir.resolve("downloads").resolve(folder)).resolve(name);
        return Files.setLastModifiedTime(Files.writeString(file, "zip"), FileTime.fromMillis(time));
    }

    @Test
    void startKeepsTheThreeNewestPacksAcrossFoldersAndIgnoresOtherFiles() throws Exception {
        String older = UUID.randomUUID().toString(), newer = UUID.randomUUID().toString();
        Path oldest = file(older, "a".repeat(40), 1000), old = file(older, "b".repeat(40), 2000);
        Path kept = file(newer, "c".repeat(40), 3000);
        file(newer, "d".repeat(40), 4000);
        file(newer, "e".repeat(40), 5000);
        Path notAPack = file(newer, "pack.zip", 10), notAUuid = file("cache", "f".repeat(40), 10);

        ServerPayloads.start(gameDir);
        // a and b are the two oldest of the five packs, so they are deleted, and their folder, now
        // empty, goes too.
        assertFalse(Files.exists(oldest) || Files.exists(old) || Files.exists(oldest.getParent()));
        assertTrue(Files.exists(kept) && Files.exists(notAPack) && Files.exists(notAUuid));
        // The newer folder keeps c, d, e and pack.zip: four entries.
        assertEquals(4, kept.getParent().toFile().list().length);
    }
}
