/*
 * Moves the method_2388 call in class_465's method_25394 to a new point. An injection calls it
 * right after each method_46416 call, and a wrapper always skips the original call, so it runs at
 * the new point instead of its usual one.
 */
package net.quarovo.apexintegration.mixins.fixes;

import com.llamalad7.mixinextras.injector.v2.WrapWithCondition;

import net.minecraft.class_332;
import net.minecraft.class_465;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_465.class)
public abstract class FixCustomMenuSlotHoverMixin {
    @Shadow
    protected abstract void method_2388(class_332 context, int mouseX, int mouseY);

    @Inject(
            method = "method_25394",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/class_4587;method_46416(FFF)V", shift = At.Shift.AFTER)
    )
    private void si$renderForegroundAsBackground(class_332 context, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        // The arguments are passed through unchanged from method_25394, so the drawing matches
        // what the skipped call would have received.
        method_2388(context, mouseX, mouseY);
    }

    @WrapWithCondition(
            method = "method_25394",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/class_465;method_2388(Lnet/minecraft/class_332;II)V")
    )
    private boolean si$dontRenderRealForeground(class_465<?> instance, class_332 context, int mouseX, int mouseY) {
        // Returning false suppresses every original call; removing this wrapper would make
        // method_2388 run twice per render.
        return false;
    }
}
