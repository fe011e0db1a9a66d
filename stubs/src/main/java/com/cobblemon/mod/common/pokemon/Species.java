// Stand-in for Cobblemon's Species (one kind of pokemon), for builds and tests without the mod.
package com.cobblemon.mod.common.pokemon;

import net.minecraft.class_2561;
import net.minecraft.class_2960;

public class Species {
    private final class_2960 resourceIdentifier;
    private final String name;
    private final int nationalPokedexNumber;

    public Species(class_2960 resourceIdentifier, String name, int nationalPokedexNumber) {
        this.resourceIdentifier = resourceIdentifier;
        this.name = name;
        this.nationalPokedexNumber = nationalPokedexNumber;
    }

    public class_2960 getResourceIdentifier() { return resourceIdentifier; }
    public String getName() { return name; }
    public int getNationalPokedexNumber() { return nationalPokedexNumber; }

    /** The stand-in has no Cobblemon lang files, so the name is shown as given. */
    public class_2561 getTranslatedName() {
        return class_2561.method_43470(name);
    }

    @Override
    public String toString() {
        return resourceIdentifier.toString();
    }
}
