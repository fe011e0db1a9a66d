// Stand-in for Cobblemon's RidingBehaviourSettings (one ride style's settings), for builds and tests without the mod.
package com.cobblemon.mod.common.api.riding.behaviour;

public interface RidingBehaviourSettings {
}
