package net.quarovo.apexintegration;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.quarovo.apexintegration.modules.options.UserOptions;
import net.quarovo.apexintegration.utils.Scheduler;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The main class of the mod.
 */
public class ServerIntegrationMod implements ModInitializer {
    // The logger
    private static final Logger LOGGER = LoggerFactory.getLogger(ServerIntegrationMod.class);

    // The channel namespace
    public static final String CHANNEL_NAMESPACE = "apexintegration";

    // The current mod version
    public static String VERSION = "unknown";

    // The modpack version
    public static String MODPACK_VERSION = "unknown";

    // Emoji Map
    private static final HashMap<String, String> emojis = new HashMap<>();

    // singleton instance
    private static ServerIntegrationMod instance;

    /**
     * Common initializer. It stores the singleton, then reads versions, options and the scheduler
     * in that order.
     */
    @Override
    public void onInitialize() {
        // Log the initialization process
        LOGGER.info("Orbit Integration is launching!");
        instance = this;

        try {
            // Load the modpack version from the si.txt file in the config directory
            File file = FabricLoader.getInstance().getConfigDir()
                    .resolve("si.txt").toFile();
            // With no si.txt, MODPACK_VERSION stays "unknown".
            if (file.exists()) {
                // The whole file is used as-is in the default charset, including any trailing
                // newline.
                MODPACK_VERSION = new String(Files.readAllBytes(file.toPath()));
                LOGGER.info("Loaded modpack version: " + MODPACK_VERSION);
            }
        } catch (Throwable throwable) {
            // The assignment only happens after a full read, so a failure leaves the previous
            // value.
            LOGGER.error("failed to load modpack version");
            throwable.printStackTrace();
        }

        // Read the version from the mod metadata
        FabricLoader.getInstance().getModContainer(FlavorConfig.MOD_ID)
                .ifPresent(modContainer -> VERSION = modContainer.getMetadata().getVersion().getFriendlyString());

        // Initialize user options file
        UserOptions.init();

        // Initialize scheduler
        Scheduler.create();
    }

    public static Logger getLogger() {
        return LOGGER;
    }
    public static ServerIntegrationMod getInstance() { return instance; }
    /**
     * Returns the live map, not a copy. All callers share and change the same instance.
     */
    public static HashMap<String, String> getEmojis() { return emojis; }
}
