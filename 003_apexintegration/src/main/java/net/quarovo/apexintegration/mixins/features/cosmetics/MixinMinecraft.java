/*
 * Replaces the method_6104 call inside method_1536 on class_310. The swing uses
 * class_1268.field_5810 when three things hold: the stack from method_6047 is empty, the
 * left-click-sound cooldown is not running, and the stack from method_6079 has the
 * cosmeticsec:left-click-sound NBT entry. In every other case the requested hand passes through
 * unchanged.
 */
package net.quarovo.apexintegration.mixins.features.cosmetics;

import net.minecraft.class_1268;
import net.minecraft.class_310;
import net.minecraft.class_746;
import net.quarovo.apexintegration.utils.CooldownUtil;
import net.quarovo.apexintegration.utils.Utils;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(class_310.class)
public class MixinMinecraft {
    @Redirect(method = "method_1536", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_746;method_6104(Lnet/minecraft/class_1268;)V"))
    private void apexintegration$redirectSwing(class_746 player, class_1268 hand) {
        if (player instanceof class_746 &&
                player.method_6047().method_7960() &&
                !CooldownUtil.onCooldown("left-click-sound") &&
                Utils.getNBT(player.method_6079(), "cosmeticsec:left-click-sound").isPresent()) {
            player.method_6104(class_1268.field_5810);
        } else {
            player.method_6104(hand);
        }
    }
}
