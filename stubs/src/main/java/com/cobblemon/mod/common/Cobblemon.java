// Stand-in for Cobblemon's main object (Cobblemon), for builds and tests without the mod.
package com.cobblemon.mod.common;

import com.cobblemon.mod.common.api.spawning.BestSpawner;
import com.cobblemon.mod.common.config.CobblemonConfig;

public final class Cobblemon {
    public static final Cobblemon INSTANCE = new Cobblemon();
    public static final BestSpawner bestSpawner = new BestSpawner();
    private final CobblemonConfig config = new CobblemonConfig();

    public CobblemonConfig getConfig() {
        return config;
    }
}
