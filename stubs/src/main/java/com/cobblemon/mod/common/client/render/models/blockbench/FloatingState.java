// Stand-in for Cobblemon's FloatingState (render state of a GUI model), for builds and tests without the mod.
package com.cobblemon.mod.common.client.render.models.blockbench;

import java.util.Set;

public class FloatingState {
    private Set<String> currentAspects = Set.of();

    public Set<String> getCurrentAspects() { return currentAspects; }
    public void setCurrentAspects(Set<String> aspects) { currentAspects = Set.copyOf(aspects); }
}
