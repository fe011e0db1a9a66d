package net.quarovo.apexintegration.modules.launchers.types;

import net.quarovo.apexintegration.modules.launchers.Launcher;
import net.quarovo.apexintegration.modules.launchers.LauncherDetector;
import net.quarovo.apexintegration.modules.launchers.LauncherType;

public class CurseForge implements Launcher {

    private boolean hasLoaded = false;

    @Override
    public LauncherType getLauncherType() {
        return LauncherType.CURSEFORGE;
    }

    @Override
    public void tryLoadLauncher() {
        // CurseForge runs each instance from a folder under its own "curseforge" directory, e.g.
        // curseforge/minecraft/Instances/<name>, so the working directory names it.
        if (LauncherDetector.CUR_DIR != null && LauncherDetector.CUR_DIR.toLowerCase().contains("curseforge")) {
            this.hasLoaded = true;
        }
    }

    @Override
    public boolean hasLoaded() {
        return this.hasLoaded;
    }
}
