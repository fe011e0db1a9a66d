/*
 * Replaces the label that class_1007 draws in method_4213 with a multi-line nameplate when
 * NameplateManager holds one with lines for the entity's method_5628 id, and leaves the original
 * method to run otherwise. si$renderNameTag makes that choice and cancels the original.
 * si$drawNameplate then stacks the lines, centred on a point just above the entity and shifted by
 * the nameplate's vertical offset and by a hat-dependent offset from CosmeticState.
 */
package net.quarovo.apexintegration.mixins.features.nameplates;

import java.util.List;
import java.util.Objects;

import net.minecraft.class_1007;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_591;
import net.minecraft.class_742;
import net.minecraft.class_9064;
import net.minecraft.class_922;
import net.quarovo.apexintegration.modules.cosmetics.models.CosmeticState;
import net.quarovo.apexintegration.modules.nameplates.NameplateManager;
import net.quarovo.apexintegration.modules.nameplates.models.Nameplate;
import net.quarovo.apexintegration.modules.nameplates.models.NameplateLine;
import net.quarovo.apexintegration.modules.options.UserOptions;
import net.quarovo.apexintegration.utils.Utils;

import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1007.class)
public abstract class MixinPlayerRenderer extends class_922<class_742, class_591<class_742>> {

    /**
     * Present only to satisfy the class_922 super constructor at compile time.
     */
    public MixinPlayerRenderer(class_5617.class_5618 context, class_591<class_742> entityModel, float shadowSize) {
        super(context, entityModel, shadowSize);
    }

    @Inject(method = "method_4213(Lnet/minecraft/class_742;Lnet/minecraft/class_2561;Lnet/minecraft/class_4587;Lnet/minecraft/class_4597;IF)V",
            at = @At("HEAD"), cancellable = true)
    private void si$renderNameTag(
            class_742 entity,
            class_2561 text,
            class_4587 poseStack,
            class_4597 buffer,
            int light,
            float partialTick,
            CallbackInfo ci
    ) {
        // An absent or empty nameplate leaves the callback uncancelled, so the original label is
        // drawn; this filter is also why the lines are never empty in si$drawNameplate.
        NameplateManager.get(entity.method_5628())
                .filter(nameplate -> !nameplate.lines().isEmpty())
                .ifPresent(nameplate -> {
                    ci.cancel();
                    si$drawNameplate(entity, nameplate, poseStack, buffer, light, partialTick);
                });
    }

    @Unique
    private void si$drawNameplate(
            class_742 entity,
            Nameplate nameplate,
            class_4587 poseStack,
            class_4597 buffer,
            int light,
            float partialTick
    ) {
        // The value is compared against 64 * 64 = 4096, a squared cutoff of 64; every early return
        // comes before the pose push, so none of them owes a pop.
        double distanceSqr = field_4676.method_23168(entity);
        if (distanceSqr > 64 * 64) return;
        if (entity.method_5767()) return;

        class_243 vec = entity.method_56072().method_55675(class_9064.field_47745, 0, entity.method_5705(partialTick));
        if (vec == null) return;

        List<NameplateLine> lines = nameplate.lines();
        boolean seeThrough = !entity.method_21751();
        class_327.class_6415 displayMode = seeThrough
                ? class_327.class_6415.field_33994
                : class_327.class_6415.field_33993;

        // Translate 0.5 above the attachment point, multiply by field_4676.method_24197(), then
        // scale by 0.025 with Y negated, so one font unit is 0.025 world units and a growing text
        // y moves downward.
        poseStack.method_22903();
        poseStack.method_22904(vec.field_1352, vec.field_1351 + 0.5D, vec.field_1350);
        poseStack.method_22907(field_4676.method_24197());
        poseStack.method_22905(0.025F, -0.025F, 0.025F);

        Matrix4f pose = poseStack.method_23760().method_23761();
		class_327 font = this.method_3932();
		Objects.requireNonNull(font);
		int baseLineHeight = 9;
        float lineSpacing = 1.0F;
        // Alpha-only colour: an opacity of 0.25 gives (int) 63.75 = 63, shifted to 0x3F000000,
        // which is black at alpha 63.
        float bgOpacity = class_310.method_1551().field_1690.method_19343(0.25F);
        int bgColor = (int) (bgOpacity * 255.0F) << 24;

        // Each line takes its own height, or 9 when it gives 0 or less, plus 1 between lines:
        // heights 0 and 12 give 9 + 12 + 1 = 22.
        float totalHeight = 0.0F;
        for (NameplateLine line : lines) {
            int lineHeight = line.height() > 0 ? line.height() : baseLineHeight;
            totalHeight += lineHeight;
        }
        totalHeight += (lines.size() - 1) * lineSpacing;

		int headwearOffset = 0;

		// For the local player a previewed hat wins, then a hovered one if show-on-hover is
		// enabled, and otherwise the item worn in slot 3; other players always use their worn
		// item.
		if (Utils.isSelf(entity)) {
			//Check for if the custom hat is being previewed, hovered over, or nothing.
			if (!CosmeticState.isPreviewing()) {
				headwearOffset = CosmeticState.getOffset(entity.method_31548().field_7548.get(3));
			} else {
				if (CosmeticState.hatSlot.preview != null) {
					headwearOffset = CosmeticState.getOffset(CosmeticState.hatSlot.preview.item);
				} else if (CosmeticState.hatSlot.hover != null && UserOptions.getCosmetics().isShowOnHover()) {
					headwearOffset = CosmeticState.getOffset(CosmeticState.hatSlot.hover.item);
				} else {
					headwearOffset = CosmeticState.getOffset(entity.method_31548().field_7548.get(3));
				}
			}
		} else {
			headwearOffset = CosmeticState.getOffset(entity.method_31548().field_7548.get(3)); // 3 is the index for the hat
		}

		// Starting half the block height up centres the block on the anchor: with a height of 22
		// and zero offsets, y starts at -11 and the second line starts at -1.
		float y = (-totalHeight / 2.0F) + nameplate.verticalOffset() + headwearOffset;

        for (NameplateLine line : lines) {
            int lineHeight = line.height() > 0 ? line.height() : baseLineHeight;
            float x = -font.method_27525(line.text()) / 2.0F;
            // A 12-high line is shifted down (12 - 9) * 0.5 = 1.5, so taller lines sit centred in
            // their slot; x centres the line on its own width.
            float lineY = y + (lineHeight - baseLineHeight) * 0.5F;

            int textColor = line.hideBackground() ? 0xFFFFFFFF : 0x20FFFFFF;
            int background = line.hideBackground() ? 0 : bgColor;
            font.method_30882(line.text(), x, lineY, textColor, false, pose, buffer, displayMode, background, light);
            // When method_21751 is false, the first pass uses mode field_33994 and this second
            // pass redraws the text in opaque white with field_33993 and no background.
            if (seeThrough) {
                font.method_30882(line.text(), x, lineY, 0xFFFFFFFF, false, pose,
                        buffer, class_327.class_6415.field_33993, 0, light);
            }
            y += lineHeight + lineSpacing;
        }

        poseStack.method_22909();
    }

	/**
	 * Forwards to class_922's method_55832 after casting the entity to class_1309.
	 */
	protected float method_55831(class_1297 entity) {
		return super.method_55832((class_1309) entity);
	}
}
