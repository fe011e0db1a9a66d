// Stand-in for Cobblemon's BestSpawnerConfig (spawner settings), for builds and tests without the mod.
package com.cobblemon.mod.common.api.spawning;

import java.util.LinkedHashMap;
import java.util.Map;

public class BestSpawnerConfig {
    private Map<String, Double> worldBuckets = new LinkedHashMap<>();

    /** Spawn bucket name to weight. */
    public Map<String, Double> getWorldBuckets() {
        return worldBuckets;
    }

    public void setWorldBuckets(Map<String, Double> worldBuckets) {
        this.worldBuckets = worldBuckets;
    }
}
