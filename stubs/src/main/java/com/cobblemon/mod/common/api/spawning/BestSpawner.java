// Stand-in for Cobblemon's BestSpawner (the spawning system), for builds and tests without the mod.
package com.cobblemon.mod.common.api.spawning;

public class BestSpawner {
    private final BestSpawnerConfig config = new BestSpawnerConfig();

    public BestSpawnerConfig getConfig() {
        return config;
    }
}
