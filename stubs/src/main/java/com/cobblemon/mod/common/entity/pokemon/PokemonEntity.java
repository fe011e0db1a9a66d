// Stand-in for Cobblemon's PokemonEntity, for builds and tests without the mod. No game logic.
package com.cobblemon.mod.common.entity.pokemon;

import com.cobblemon.mod.common.api.riding.RidingProperties;
import com.cobblemon.mod.common.pokemon.Pokemon;
import net.minecraft.class_1309;

public class PokemonEntity extends class_1309 {
    private final Pokemon pokemon;
    private final RidingProperties rideProp;

    public PokemonEntity(Pokemon pokemon, RidingProperties rideProp) {
        this.pokemon = pokemon;
        this.rideProp = rideProp;
    }

    public Pokemon getPokemon() { return pokemon; }
    public RidingProperties getRideProp() { return rideProp; }
}
