// Stand-in for Cobblemon's PokemonSpecies (the species registry), for builds and tests without the mod.
package com.cobblemon.mod.common.api.pokemon;

import com.cobblemon.mod.common.pokemon.Species;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.class_2960;

public final class PokemonSpecies {
    private static final Map<class_2960, Species> SPECIES = Collections.synchronizedMap(new LinkedHashMap<>());

    private PokemonSpecies() {}

    /** Stand-in host entry: adds (or replaces) a species under its identifier. */
    public static Species register(Species species) {
        SPECIES.put(species.getResourceIdentifier(), species);
        return species;
    }

    public static Species getByIdentifier(class_2960 id) {
        return SPECIES.get(id);
    }

    public static Collection<Species> getSpecies() {
        return SPECIES.values();
    }
}
