/*
 * Rewrites the first text local that class_634's method_11080 stores, but only while the local
 * player is riding a PokemonEntity. Riders other than the one method_5642 returns get a passenger
 * hint with the party-send key. That rider instead gets a hint naming the Pokémon. In every other
 * case the original text is kept.
 */
package net.quarovo.apexintegration.mixins.fixes;

import com.cobblemon.mod.common.Cobblemon;
import com.cobblemon.mod.common.api.riding.RidingStyle;
import com.cobblemon.mod.common.api.riding.behaviour.RidingBehaviourSettings;
import com.cobblemon.mod.common.client.keybind.keybinds.PartySendBinding;
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;

import java.util.Map;

import net.minecraft.class_1297;
import net.minecraft.class_2561;
import net.minecraft.class_2752;
import net.minecraft.class_310;
import net.minecraft.class_634;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(class_634.class)
public abstract class FixPokemonDismountHintMixin {
    /**
     * At STORE with ordinal 0 the handler receives the first class_2561 local as it is assigned
     * and returns its replacement; the packet parameter is captured from the target's arguments
     * but never read.
     */
    @ModifyVariable(method = "method_11080", at = @At("STORE"), ordinal = 0)
    private class_2561 apexintegration$pokemonDismountHint(class_2561 original, class_2752 packet) {
        class_746 player = class_310.method_1551().field_1724;
        if (player == null) return original;

        class_1297 vehicle = player.method_5854();
        if (!(vehicle instanceof PokemonEntity pokemon)) return original;

        class_2561 sneakKey = PartySendBinding.INSTANCE.method_16007();

        if (pokemon.method_5642() != player) {
            return class_2561.method_43469("apexintegration.mount.onboard_pokemon_passenger", sneakKey);
        }

        class_2561 pokemonName = pokemon.getPokemon().getDisplayName(false);
        Map<RidingStyle, RidingBehaviourSettings> behaviours =
                pokemon.getRideProp().getBehaviours();

        // The land-only key is picked only when the Cobblemon config disables in-flight
        // dismounting and the ride has both AIR and LAND behaviours; a null behaviour map falls
        // back to the general key.
        boolean alsoAirborne = !Cobblemon.INSTANCE.getConfig().getEnableInFlightDismounting()
                && behaviours != null
                && behaviours.containsKey(RidingStyle.AIR)
                && behaviours.containsKey(RidingStyle.LAND);

        String key = alsoAirborne
                ? "apexintegration.mount.onboard_pokemon_land"
                : "apexintegration.mount.onboard_pokemon";

        return class_2561.method_43469(key, sneakKey, pokemonName);
    }
}
