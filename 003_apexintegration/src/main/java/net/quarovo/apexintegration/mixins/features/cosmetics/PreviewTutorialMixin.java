/*
 * Appends a preview prompt (the ICON_MIDDLE_CLICK icon plus styled small-caps text) to tooltips of
 * items with a cosmetic type. It does so only while cosmetic previews are enabled and a cosmetic
 * menu is open.
 */
package net.quarovo.apexintegration.mixins.features.cosmetics;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_5250;
import net.quarovo.apexintegration.modules.cosmetics.models.CosmeticState;
import net.quarovo.apexintegration.utils.ChatUtils;
import net.quarovo.apexintegration.utils.FontUtils;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;
import org.spongepowered.asm.mixin.injection.callback.LocalCapture;

@Mixin(class_1799.class)
public class PreviewTutorialMixin {

    @Unique
    private static final class_2583 ALT_GRAY = class_2583.field_24360.method_27703(ChatUtils.parseColor("#8B93AF")).method_27704(class_2583.field_24359);
    /**
     * Built once and shared by every tooltip it is added to.
     */
    @Unique
    private static final class_2561 previewComponent = class_2561.method_43473().method_10852(FontUtils.ICON_MIDDLE_CLICK).method_10852(class_2561.method_43470(" ᴘʀᴇᴠɪᴇᴡ ᴄᴏsᴍᴇᴛɪᴄ").method_10862(ALT_GRAY));

    /**
     * Runs just before the method_57363 call and captures the locals list, mutableComponent and
     * consumer. With CAPTURE_FAILEXCEPTION, a local layout that no longer matches these parameters
     * raises an error instead of being skipped.
     */
    @Inject(method = "method_7950", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1799;method_57363(Ljava/util/function/Consumer;Lnet/minecraft/class_1657;)V", shift = At.Shift.BEFORE), locals = LocalCapture.CAPTURE_FAILEXCEPTION)
    private void apexintegration$injectedTooltipLines(class_1792.class_9635 tooltipContext, @Nullable class_1657 player, class_1836 tooltipFlag, CallbackInfoReturnable<List<class_2561>> cir, List<class_2561> list, class_5250 mutableComponent, Consumer consumer) {
        if (!CosmeticState.shouldShowCosmeticPreview() || !CosmeticState.inCosmeticsMenu()) return;
        if (CosmeticState.getType((class_1799) (Object) this) == null) return;

        // A blank spacer line goes before the prompt unless the list is empty or its last line
        // already contains the small-caps word used in the prompt. A tooltip ending in a plain
        // lore line gets a spacer and then the prompt; an empty list gets only the prompt.
        if(!list.isEmpty()) {
            class_2561 last = list.getLast();
            if (!last.getString().contains("ᴄᴏsᴍᴇᴛɪᴄ")) list.addLast(class_2561.method_43470(" "));
        }
        list.add(previewComponent);
    }
}
