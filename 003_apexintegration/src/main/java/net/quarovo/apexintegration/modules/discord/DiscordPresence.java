package net.quarovo.apexintegration.modules.discord;

import de.jcm.discordgamesdk.Core;
import de.jcm.discordgamesdk.CreateParams;

import net.quarovo.apexintegration.FlavorConfig;
import net.quarovo.apexintegration.ServerIntegrationMod;

import org.jetbrains.annotations.Nullable;

/**
 * Holds the Discord Game SDK core; null while not started.
 */
public class DiscordPresence {

    @Nullable
    public static Core core;

    /**
     * Starts the core once and returns true when it runs. A second call keeps the running core.
     */
    public static boolean init() {
        if (core != null)
            return true;

        try {
            CreateParams params = new CreateParams();
            params.setClientID(FlavorConfig.DISCORD_APPLICATION_ID);
            params.setFlags(CreateParams.getDefaultFlags());
            Core started = new Core(params);
            core = started;

            // The SDK only delivers its updates while callbacks run; this stops once the core is
            // shut down or replaced.
            Thread callbacks = new Thread(() -> {
                try {
                    while (core == started && started.isOpen()) {
                        started.runCallbacks();
                        Thread.sleep(16);
                    }
                } catch (Throwable ignored) {
                }
            }, "Discord Callbacks");
            callbacks.setDaemon(true);
            callbacks.start();
            return true;
        } catch (Throwable e) {
            ServerIntegrationMod.getLogger().error("Failed to start the Discord Game SDK", e);
            core = null;
            return false;
        }
    }

    public static void shutdown() {
        Core current = core;
        core = null;
        if (current != null) {
            current.close();
        }
    }
}
