// Stand-in for Cobblemon's RidingProperties (how a pokemon can be ridden), for builds and tests without the mod.
package com.cobblemon.mod.common.api.riding;

import com.cobblemon.mod.common.api.riding.behaviour.RidingBehaviourSettings;
import java.util.Map;

public record RidingProperties(Map<RidingStyle, RidingBehaviourSettings> getBehaviours) {
}
