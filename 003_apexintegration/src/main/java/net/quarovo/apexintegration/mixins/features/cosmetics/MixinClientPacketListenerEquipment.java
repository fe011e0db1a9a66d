/*
 * After each equipment packet for the local player's own entity, refreshes the originals of the
 * three cosmetic types from the stacks the server sent.
 */
package net.quarovo.apexintegration.mixins.features.cosmetics;

import net.minecraft.class_1799;
import net.minecraft.class_2744;
import net.minecraft.class_310;
import net.minecraft.class_634;
import net.quarovo.apexintegration.models.state.NetworkState;
import net.quarovo.apexintegration.modules.cosmetics.models.CosmeticSlot;
import net.quarovo.apexintegration.modules.cosmetics.models.CosmeticState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_634.class)
public abstract class MixinClientPacketListenerEquipment {

    @Inject(method = "method_11151", at = @At("TAIL"))
    private void apexintegration$refreshPreviewOriginals(class_2744 packet, CallbackInfo ci) {
        if (!NetworkState.isOnline()) return;

        var player = class_310.method_1551().field_1724;
        // Packets for other entities, or packets that arrive before a player exists, are ignored.
        if (player == null || packet.method_11820() != player.method_5628()) return;

        for (var pair : packet.method_30145()) {
            var slot = switch (pair.getFirst()) {
                case field_6169 -> CosmeticState.hatSlot;
                case field_6174 -> CosmeticState.bodySlot;
                case field_6171 -> CosmeticState.heldItemSlot;
                // Only field_6169, field_6174 and field_6171 map to a cosmetic; every other slot
                // is skipped.
                default -> null;
            };

            if (slot == null) continue;
            // A stack that class_1799.method_31577 finds matching the stored original changes
            // nothing, so an active preview survives a resend. Any other stack becomes the new
            // original as a method_7972 result and clears the preview.
            if (slot.original != null && class_1799.method_31577(slot.original.item, pair.getSecond())) continue;

            slot.setOriginal(new CosmeticSlot(pair.getSecond().method_7972()));
            slot.preview = null;
        }
    }
}
