// Stand-in for Cobblemon's InstancedPlayerData (per-player data), for builds and tests without the mod.
package com.cobblemon.mod.common.api.storage.player;

public interface InstancedPlayerData {
}
