/*
 * Short-circuits method_7836 on class_1738 for cosmetic stacks. It looks up the stack in the used
 * hand, and if CosmeticState gives it a cosmetic type, the method returns class_1271.method_22431
 * of that same stack and the original body never runs. Every other stack goes through unchanged.
 */
package net.quarovo.apexintegration.mixins.features.cosmetics;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1738;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.quarovo.apexintegration.modules.cosmetics.models.CosmeticState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1738.class)
public abstract class MixinArmorItem {

    @Inject(method = "method_7836", at = @At("HEAD"), cancellable = true)
    public void apexintegration$use(class_1937 level, class_1657 player, class_1268 interactionHand, CallbackInfoReturnable<class_1271<class_1799>> cir) {
        var stack = player.method_5998(interactionHand);

        if (CosmeticState.getType(stack) != null) {
            cir.setReturnValue(class_1271.method_22431(stack));
        }
    }
}
