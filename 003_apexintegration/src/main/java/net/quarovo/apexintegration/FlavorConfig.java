/*
 * Holds the constants that brand the client for one network: display names, file names, the server
 * address, links and a memory threshold. Other classes read the fields directly, and the private
 * constructor keeps the class from being instantiated.
 */
package net.quarovo.apexintegration;

public final class FlavorConfig {
    private FlavorConfig() {}

    public static final String FLAVOR = "ggplays";

    /**
     * ServerIntegrationMod looks up the mod container by this id to fill VERSION, so if it differs
     * from the id in the mod's metadata, VERSION stays "unknown".
     */
    public static final String MOD_ID = "ggplaysintegration";

    public static final String NETWORK_NAME = "Orbit Cobblemon";
    public static final String SHORT_NAME   = "Orbit";
    public static final String MOD_NAME     = "Orbit Integration";
    public static final String WINDOW_TITLE = "Orbit Cobblemon";

    /** §e§l = bold yellow — the "Orbit" text in the server browser */
    public static final String SERVER_LIST_NAME = "§e§lOrbit";

    public static final String CHAT_PREFIX = "&e[OrbitIntegration]";
    public static final String LOG_PREFIX  = "[ORBIT] ";

    public static final String OPTIONS_FILE = "ggplays_integration.json";
    public static final String RESOURCE_PACK_UPDATES_FILE = "ggplays_resourcepack_updates.json";
    public static final String RESOURCES_DIR = "ggplaysintegration_resources";

    public static final String SERVER_IP     = "cobblemon.orbit.example";
    /**
     * SERVER_IP ends with this suffix, which lets the multiplayer screen's endsWith check
     * recognise the entry it adds from SERVER_IP; keep that relation when changing either value.
     */
    public static final String SERVER_DOMAIN = "orbit.example";

    public static final String WIKI_URL      = "https://www.orbit.example/wiki/cobblemon";
    public static final String DISCORD_URL   = "https://discord.orbit.example";
    public static final String RAM_GUIDE_URL = "https://www.orbit.example/wiki/cobblemon/info/installation-guide/%launcher%/#ram-allocation";

    public static final long   DISCORD_APPLICATION_ID = 0L;
    public static final String DISCORD_LARGE_IMAGE    = "main_large";

    public static final int RAM_WARNING_THRESHOLD_MB = 4096;
}
