/*
 * Sets the logger named in the call to WARN at the start of the targeted client initializer, so
 * its INFO and DEBUG messages are dropped. @Pseudo and require = 0 let this mixin apply without
 * failing when that class or method is absent.
 */
package net.quarovo.apexintegration.mixins.fixes;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.core.config.Configurator;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Pseudo
@Mixin(targets = "com/rize2knight/CobblemonRizeTweaksClient", remap = false)
public abstract class FixRIzeTweaksLogSpamMixin {
    @Inject(method = "onInitializeClient", at = @At("HEAD"), require = 0)
    private void muteRizeTweaksLogSpam(CallbackInfo ci) {
        Configurator.setLevel("cobblemonrizetweaks", Level.WARN);
    }
}
