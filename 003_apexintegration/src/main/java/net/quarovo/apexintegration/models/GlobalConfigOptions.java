/*
 * Holds display names, addresses, links and numeric limits as public mutable fields, which init()
 * fills with fixed defaults.
 */
package net.quarovo.apexintegration.models;

public class GlobalConfigOptions {
    public String WINDOW_NAME;
    public String ASSET_DIRECTORY;
    public String MODPACK_NAME;
    public String NETWORK_NAME;
    public String IP;
    public String WEBSITE;
    public String WEBSITE_FULL;
    public String DISCORD;
    public String DISCORD_FULL;
    public long APPLICATION_ID;
    public int XMX_WARNING_THRESHOLD_MB;
    public String XMX_GUIDE_LINK;

    /**
     * Overwrites every field with a default and returns the same instance, so creation and filling
     * chain as new GlobalConfigOptions().init().
     */
    public GlobalConfigOptions init() {
        WINDOW_NAME = "Example Network";
        ASSET_DIRECTORY = "apex";
        MODPACK_NAME = "Example Network";
        NETWORK_NAME = "Example Network";
        IP = "play.network.example";
        WEBSITE = "network.example";
        WEBSITE_FULL = "https://network.example/";
        DISCORD = "network.example/discord";
        DISCORD_FULL = "https://network.example/discord/";
        APPLICATION_ID = 0L;
        XMX_WARNING_THRESHOLD_MB = 4096;
        // The %launcher% token is stored literally; this method does not substitute it.
        XMX_GUIDE_LINK = "https://wiki.network.example/info/installation-guide/%launcher%/#ram-allocation";
        return this;
    }
}
