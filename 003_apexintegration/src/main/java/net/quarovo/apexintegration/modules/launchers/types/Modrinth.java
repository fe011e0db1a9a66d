/*
 * Detects the Modrinth launcher type by checking for si.txt in the Fabric config directory.
 * LauncherDetector calls tryLoadLauncher and then reads hasLoaded.
 */
package net.quarovo.apexintegration.modules.launchers.types;

import java.io.File;

import net.fabricmc.loader.api.FabricLoader;
import net.quarovo.apexintegration.modules.launchers.Launcher;
import net.quarovo.apexintegration.modules.launchers.LauncherType;

public class Modrinth implements Launcher {

    private boolean hasLoaded = false;

    @Override
    public LauncherType getLauncherType() {
        return LauncherType.MODRINTH;
    }

    @Override
    public void tryLoadLauncher() {
        File f = FabricLoader.getInstance().getConfigDir().resolve("si.txt").toFile();
        // This only ever sets the flag to true: a missing file leaves it false, and later calls
        // never reset it.
        if (f.exists()) {
            this.hasLoaded = true;
        }
    }

    @Override
    public boolean hasLoaded() {
        return this.hasLoaded;
    }
}
