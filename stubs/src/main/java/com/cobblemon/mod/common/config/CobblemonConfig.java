// Stand-in for Cobblemon's CobblemonConfig (the main config), for builds and tests without the mod.
package com.cobblemon.mod.common.config;

public class CobblemonConfig {
    private boolean enableInFlightDismounting = true;

    public boolean getEnableInFlightDismounting() {
        return enableInFlightDismounting;
    }

    public void setEnableInFlightDismounting(boolean value) {
        enableInFlightDismounting = value;
    }
}
