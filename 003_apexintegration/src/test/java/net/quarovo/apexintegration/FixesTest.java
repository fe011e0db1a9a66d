/*
 * Checks that both mount hint keys fill in the key name and the Pokémon name with no "%s" left
 * over, and that the passenger hint fills in the key name and resolves to text rather than showing
 * its raw key.
 */
package net.quarovo.apexintegration;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.class_2561;
import org.junit.jupiter.api.Test;

class FixesTest {
    @Test
    void mountHintsNameTheKeyAndThePokemon() {
        for (String key : new String[] {"apexintegration.mount.onboard_pokemon", "apexintegration.mount.onboard_pokemon_land"}) {
            String hint = class_2561.method_43469(key, "Shift", "Pikachu").getString();
            assertTrue(hint.contains("Shift") && hint.contains("Pikachu") && !hint.contains("%s"), hint);
        }
        String passenger = class_2561.method_43469("apexintegration.mount.onboard_pokemon_passenger", "Shift").getString();
        assertTrue(passenger.contains("Shift") && !passenger.contains("apexintegration"), passenger);
    }
}
