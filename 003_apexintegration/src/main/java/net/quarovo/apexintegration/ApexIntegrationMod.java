/*
 * Sets up shared mod state at startup by reading a modpack version from si.txt in the Fabric
 * config directory, taking this mod's version from its own metadata, then initializing UserOptions
 * and the Scheduler. Other code reads these through the static getters; the client reads both
 * version strings when it joins Apex.
 */
package net.quarovo.apexintegration;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.quarovo.apexintegration.models.GlobalConfigOptions;
import net.quarovo.apexintegration.modules.options.UserOptions;
import net.quarovo.apexintegration.utils.Scheduler;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ApexIntegrationMod implements ModInitializer {

    public static String MOD_ID = "apexintegration";
    public static String VERSION = "unknown";
    public static String MODPACK_VERSION = "unknown";

    private static final Logger LOGGER = LoggerFactory.getLogger(ApexIntegrationMod.class);
    /**
     * Built when the class loads, before onInitialize runs.
     */
    private static final GlobalConfigOptions config = new GlobalConfigOptions().init();
    /**
     * getEmojis returns this map itself, so every caller shares and changes one instance.
     */
    private static final HashMap<String, String> emojis = new HashMap<>();
    /**
     * Null until Fabric calls onInitialize.
     */
    private static ApexIntegrationMod instance;

    @Override
    public void onInitialize() {
        LOGGER.info("ApexIntegration is launching!");
        instance = this;

        try {
            File modpackVersionFile = FabricLoader.getInstance().getConfigDir().resolve("si.txt").toFile();
            if (modpackVersionFile.exists()) {
                // The whole file is read with the platform default charset and is not trimmed, so
                // a trailing newline stays in MODPACK_VERSION.
                MODPACK_VERSION = new String(Files.readAllBytes(modpackVersionFile.toPath()));
                LOGGER.info("Loaded modpack version: " + MODPACK_VERSION);
            }
        } catch (Throwable e) {
            LOGGER.error("failed to load modpack version");
            e.printStackTrace();
        }

        // VERSION stays "unknown" when no container is found for MOD_ID.
        FabricLoader.getInstance().getModContainer(MOD_ID).ifPresent(c -> VERSION = c.getMetadata().getVersion().getFriendlyString());
        UserOptions.init();
        Scheduler.create();
    }

    public static Logger getLogger() {
        return LOGGER;
    }

    public static ApexIntegrationMod getInstance() {
        return instance;
    }

    public static HashMap<String, String> getEmojis() {
        return emojis;
    }

    public static GlobalConfigOptions getConfig() {
        return config;
    }
}
