/*
 * Keeps CosmeticState.realChestItem in step with the stack the server sends for one inventory
 * position, from two packet handlers that each run after the game's own handling. A full-contents
 * packet supplies entry 6 of container 0; a single-slot packet supplies slot 6 of container 0 or
 * slot 38 of container -2. Whichever arrives last wins.
 */
package net.quarovo.apexintegration.mixins.features.cosmetics;

import net.minecraft.class_2649;
import net.minecraft.class_2653;
import net.minecraft.class_634;
import net.quarovo.apexintegration.modules.cosmetics.models.CosmeticState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_634.class)
public abstract class MixinClientPacketListenerElytra {

    private static final int CHEST_MENU_SLOT = 6;
    private static final int CHEST_INVENTORY_SLOT = 38;

    @Inject(method = "method_11153", at = @At("TAIL"))
    private void apexintegration$trackRealChestItemFromContent(class_2649 packet, CallbackInfo ci) {
        // containerId == 0 means player inventory (not a chest)
        if (packet.method_11440() == 0 && packet.method_11441().size() > CHEST_MENU_SLOT) {
            CosmeticState.realChestItem = packet.method_11441().get(CHEST_MENU_SLOT);
        }
    }

    @Inject(method = "method_11109", at = @At("TAIL"))
    private void apexintegration$trackRealChestItemFromSlot(class_2653 packet, CallbackInfo ci) {
        // Slot updates in the player inventory menu (containerId == 0, slot 6)
        if (packet.method_11452() == 0 && packet.method_11450() == CHEST_MENU_SLOT) {
            CosmeticState.realChestItem = packet.method_11449();
        }
        // Slot updates sent directly to the player (containerId == -2, real equipment slot 38)
        else if (packet.method_11452() == -2 && packet.method_11450() == CHEST_INVENTORY_SLOT) {
            CosmeticState.realChestItem = packet.method_11449();
        }
    }
}
