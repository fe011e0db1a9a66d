/*
 * Inside method_23668, every method_6118 call on the player goes through
 * CosmeticState.bypassBodywearForElytraCheck. It receives the stack the player reports for that
 * slot and returns the stack the check then uses.
 */
package net.quarovo.apexintegration.mixins.features.cosmetics;

import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.quarovo.apexintegration.modules.cosmetics.models.CosmeticState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(class_1657.class)
public abstract class MixinPlayerElytra {

    @Redirect(method = "method_23668",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1657;method_6118(Lnet/minecraft/class_1304;)Lnet/minecraft/class_1799;"))
    private class_1799 apexintegration$elytraCheckIgnoresBodywear(class_1657 player, class_1304 slot) {
        return CosmeticState.bypassBodywearForElytraCheck(player.method_6118(slot));
    }
}
