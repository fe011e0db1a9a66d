/*
 * A singleton that runs each supported launcher's check in list order and keeps the first one that
 * loads, logging what it found. CurseForge is tried before Modrinth, so CurseForge wins if both
 * would match. Before loadLaunchers runs, or when nothing matches, getLauncherType returns
 * UNKNOWN; MemoryWarningType then falls back to another guide path.
 */
package net.quarovo.apexintegration.modules.launchers;

import java.util.ArrayList;

import net.quarovo.apexintegration.ServerIntegrationMod;
import net.quarovo.apexintegration.modules.launchers.types.CurseForge;
import net.quarovo.apexintegration.modules.launchers.types.Modrinth;

public class LauncherDetector {
    public static final LauncherDetector INSTANCE = new LauncherDetector();
    public static String CUR_DIR = System.getProperty("user.dir");

    private LauncherType launcherType = LauncherType.UNKNOWN;
    /**
     * Double-brace initialisation creates an anonymous ArrayList subclass; the add order here is
     * the detection order.
     */
    private final ArrayList<Launcher> supportedLaunchers = new ArrayList<>() {{
        add(new CurseForge());
        add(new Modrinth());
    }};

    public void loadLaunchers() {
        for (Launcher l : supportedLaunchers) {
            l.tryLoadLauncher();
            if (l.hasLoaded()) {
                this.launcherType = l.getLauncherType();
                ServerIntegrationMod.getLogger().info("[NEXORA] Found launcher: {}", l.getLauncherType().getName());
                // Returning at the first match means the launchers after it never run their
                // checks.
                return;
            }
        }

        ServerIntegrationMod.getLogger().info("[NEXORA] No launcher found");
    }

    public LauncherType getLauncherType() {
        return this.launcherType;
    }
}
