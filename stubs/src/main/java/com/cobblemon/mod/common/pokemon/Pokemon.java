// Stand-in for Cobblemon's Pokemon (one pokemon's data), for builds and tests without the mod.
package com.cobblemon.mod.common.pokemon;

import net.minecraft.class_2561;

public class Pokemon {
    private final Species species;
    private class_2561 nickname;

    public Pokemon(Species species) {
        this.species = species;
    }

    public Species getSpecies() { return species; }
    public void setNickname(class_2561 nickname) { this.nickname = nickname; }

    public class_2561 getDisplayName(boolean showTitle) {
        return nickname != null ? nickname : species.getTranslatedName();
    }
}
