/*
 * Checks that one press of P, followed by two ticks, records the "pc" command exactly once, even
 * while joined to a server outside the network.
 */
package net.quarovo.apexintegration;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.lwjgl.glfw.GLFW;
import standin.GameClient;

class OpenPcKeyTest {
    @TempDir
    static Path gameDir;

    @Test
    void pressingPInGameSendsThePcCommandOnce() {
        ServerPayloads.start(gameDir);
        GameClient.join("play.other.example:25565");
        GameClient.clearRecords();
        GameClient.pressKey(GLFW.GLFW_KEY_P);
        GameClient.tick(2);
        assertEquals(List.of("pc"), GameClient.commands());
    }
}
