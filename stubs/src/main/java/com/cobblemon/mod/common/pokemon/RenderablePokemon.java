// Stand-in for Cobblemon's RenderablePokemon (species + aspects to draw), for builds and tests without the mod.
package com.cobblemon.mod.common.pokemon;

import java.util.Set;
import net.minecraft.class_1799;

public record RenderablePokemon(Species getSpecies, Set<String> getAspects, class_1799 getHeldItem) {
}
