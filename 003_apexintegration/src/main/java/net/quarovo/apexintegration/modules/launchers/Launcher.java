package net.quarovo.apexintegration.modules.launchers;

/**
 * A launcher the game may be started from; LauncherDetector probes each in turn.
 */
public interface Launcher {
    LauncherType getLauncherType();

    void tryLoadLauncher();

    boolean hasLoaded();
}
