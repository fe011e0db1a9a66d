/*
 * Hooks the container screen to drive cosmetic previews kept in the static CosmeticState.
 * Construction records the player's current hat, body and held items as originals and flags
 * cosmetic menus by their title. render tracks the hovered item and its colour. A bound input
 * toggles a preview of that item, and clicking an unlocked item makes it the new original. Slots
 * matching a preview get an overlay, dragging rotates the preview, and method_25432 resets
 * everything.
 */
package net.quarovo.apexintegration.mixins.features.cosmetics;

import java.util.Objects;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_1109;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_465;
import net.quarovo.apexintegration.models.CustomSoundEvents;
import net.quarovo.apexintegration.models.state.NetworkState;
import net.quarovo.apexintegration.modules.cosmetics.models.Cosmetic;
import net.quarovo.apexintegration.modules.cosmetics.models.CosmeticSlot;
import net.quarovo.apexintegration.modules.cosmetics.models.CosmeticState;
import net.quarovo.apexintegration.modules.cosmetics.models.CosmeticType;
import net.quarovo.apexintegration.modules.options.UserOptions;
import net.quarovo.apexintegration.utils.Utils;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_465.class)
public abstract class ChestScreenMixin extends class_437 {

    /**
     * Overlay image drawn over slots whose item matches an active preview; it is 22 by 24 pixels.
     */
    @Unique
    private static final class_2960 PREVIEW = class_2960.method_60655("apex", "textures/gui/sprites/preview.png");

    protected ChestScreenMixin(class_2561 component) {
        super(component);
    }

    @Shadow protected class_1735 field_2787;

    @Inject(method = "<init>", at = @At("TAIL"))
    private void apexintegration$onInit(class_1703 abstractContainerMenu, class_1661 inventory, class_2561 component, CallbackInfo ci) {
        var player = class_310.method_1551().field_1724;

        // An original is taken from the player's own items only when none is set yet, so a
        // baseline picked earlier is kept: entries 3 and 2 of field_7548 for hat and body, entry 0
        // of field_7544 for the held item.
        if (CosmeticState.hatSlot.original == null)
            CosmeticState.hatSlot.setOriginal(new CosmeticSlot(player.method_31548().field_7548.get(3)));

        if (CosmeticState.bodySlot.original == null)
            CosmeticState.bodySlot.setOriginal(new CosmeticSlot(player.method_31548().field_7548.get(2)));

        if (CosmeticState.heldItemSlot.original == null)
            CosmeticState.heldItemSlot.setOriginal(new CosmeticSlot(player.method_31548().field_7544.get(0)));

        // The flag is only ever set to true here; method_25432 is where it goes back to false.
        if (CosmeticState.isCosmeticMenu(component.getString()))
            CosmeticState.inCosmeticsMenu = true;
    }

    @Inject(method = "method_2385", at = @At("TAIL"))
    private void apexintegration$renderSlot(class_332 guiGraphics, class_1735 slot, CallbackInfo ci) {
        if (!CosmeticState.shouldShowCosmeticPreview())
            return;

        if (!slot.method_7681()) return;

        boolean shouldRender = false;

        // The three types are checked in order and the first match wins; any one match is enough
        // to draw.
        if (CosmeticState.hatSlot.preview != null && CosmeticState.hatSlot.preview.matchesSlot(slot))
            shouldRender = true;
        else if (CosmeticState.bodySlot.preview != null && CosmeticState.bodySlot.preview.matchesSlot(slot))
            shouldRender = true;
        else if (CosmeticState.heldItemSlot.preview != null && CosmeticState.heldItemSlot.preview.matchesSlot(slot))
            shouldRender = true;

        // The method_51448() calls here and at the end stay paired whether or not the overlay is
        // drawn.
        guiGraphics.method_51448().method_22903();

        if (shouldRender) {
            guiGraphics.method_51448().method_46416(0.0F, 0.0F, 105.0F);
            // The image is offset 3 left and 4 up so it frames the slot: a slot at (26, 18) gets
            // its corner at (23, 14).
            guiGraphics.method_25291(PREVIEW, slot.field_7873 - 3, slot.field_7872 - 4, 105, 0.0F, 0.0F, 22, 24, 22, 24);
        }

        guiGraphics.method_51448().method_22909();
    }

    @Inject(method = "method_25394", at = @At("TAIL"))
    private void apexintegration$render(class_332 guiGraphics, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {
        // With no slot in field_2787, or an empty one, all hover state and the hovered colour are
        // cleared.
        if (field_2787 == null || !field_2787.method_7681()) {
            CosmeticState.hatSlot.hover = null;
            CosmeticState.bodySlot.hover = null;
            CosmeticState.heldItemSlot.hover = null;
            CosmeticState.hoveredColor = null;
            return;
        }

        var hoveredItem = field_2787.method_7677();

        // When this option is off, the hover fields keep whatever they last held.
        if (UserOptions.getCosmetics().isShowOnHover()) {
            var newType = setHovered(hoveredItem);

            // Every type except the one just set is cleared, and all three are cleared when
            // setHovered returned null. Hovering a BODYWEAR item leaves only bodySlot.hover set.
            if (newType != CosmeticType.HEADWEAR)
                CosmeticState.hatSlot.hover = null;

            if (newType != CosmeticType.BODYWEAR)
                CosmeticState.bodySlot.hover = null;

            if (newType != CosmeticType.HELD_ITEMS)
                CosmeticState.heldItemSlot.hover = null;
        }

        // hoveredColor is kept only when the item counts as coloured and getColor finds a value;
        // every other path ends with it null.
        if (CosmeticState.isColoredItem(hoveredItem)) {
            var color = CosmeticState.getColor(field_2787.method_7677());

            if (color != null) {
                CosmeticState.hoveredColor = color;
                return;
            }
        }

        CosmeticState.hoveredColor = null;
    }

    @Unique
    private CosmeticType setHovered(class_1799 item) {
        var type = CosmeticState.getType(item);

        if (type == null) return null;

        var cosmeticByType = CosmeticState.getCosmeticByType(type);
        if (cosmeticByType == null) return null;

        cosmeticByType.hover = new CosmeticSlot(item, field_2787);
        return type;

    }

    @Inject(method = "method_25403", at = @At("HEAD"))
    private void apexintegration$mouseDragged(double mouseX, double mouseY, int button, double deltaX, double deltaY, CallbackInfoReturnable<Boolean> cir) {
        if (!CosmeticState.shouldShowCosmeticPreview()) return;
        // Drag deltas turn the preview: dragging 10 right and 4 down lowers yRot by 10 and xRot by
        // 4. The hook cannot cancel, so the screen still handles the drag.
        CosmeticState.yRot -= (float) deltaX;
        CosmeticState.xRot -= (float) deltaY;
    }

    @Inject(method = "method_25404", at = @At("HEAD"))
    private void apexintegration$keyPressed(int keyCode, int scanCode, int modifiers, CallbackInfoReturnable<Boolean> cir) {
        // Key codes here, and button numbers in mouseReleased, go to the same check, so the
        // preview binding fires from whichever input it is bound to.
        triggerPreviewClicked(keyCode);
    }

    @Inject(method = "method_25406", at = @At("HEAD"))
    private void apexintegration$mouseReleased(double mouseX, double mouseY, int button, CallbackInfoReturnable<Boolean> cir) {
        triggerPreviewClicked(button);
    }

    @Inject(method = "method_2383", at = @At("HEAD"))
    private void apexintegration$slotClicked(class_1735 slot, int slotId, int button, class_1713 clickType, CallbackInfo ci) {
        // Runs before the screen's own click handling, and only on the main server for a filled
        // slot whose item can be previewed and is unlocked.
        if (!NetworkState.isOnline() || !NetworkState.getGame().isMainServer()) return;
        if (slot == null || !slot.method_7681()) return;

        var stack = slot.method_7677();

        if (!CosmeticState.canBePreviewed(stack) || !CosmeticState.isUnlocked(stack))
            return;

        var type = CosmeticState.getType(stack);
        if (type == null) return;

        var cosmeticByType = CosmeticState.getCosmeticByType(type);
        if (cosmeticByType == null) return;

        // The copy becomes the new original for its type and that type's preview is dropped, so
        // the clicked item becomes the new baseline.
        var copy = stack.method_7972();
        var cosmeticSlot = new CosmeticSlot(copy, slot);
        cosmeticByType.setOriginal(cosmeticSlot);

        cosmeticByType.preview = null;
    }

    @Unique
    private void triggerPreviewClicked(int code) {
        // Proceeds only with previews enabled, a cosmetic-menu title, a filled slot in field_2787
        // and a code equal to the preview binding's number.
        if (!CosmeticState.shouldShowCosmeticPreview() || !CosmeticState.isCosmeticMenu(this.method_25440().getString()))
            return;

        if (field_2787 == null || !field_2787.method_7681()) return;

        var previewBind = KeyBindingHelper.getBoundKeyOf(field_22787.field_1690.field_1871);
        if (code != previewBind.method_1444()) return;

        var item = field_2787.method_7677();
        if (item.method_7960()) return;

        setPreview(item);
    }

    @Unique
    private void setPreview(class_1799 item) {
        var type = CosmeticState.getType(item);
        var hoverItem = Utils.getItemId(item);

        // Items of any other type, or of no type, do nothing and play no sound.
        if (type == CosmeticType.HEADWEAR) {
            setOrNotSet(CosmeticState.hatSlot, hoverItem);
        } else if (type == CosmeticType.BODYWEAR) {
            setOrNotSet(CosmeticState.bodySlot, hoverItem);
        } else if (type == CosmeticType.HELD_ITEMS) {
            setOrNotSet(CosmeticState.heldItemSlot, hoverItem);
        }
    }

    @Unique
    private void setOrNotSet(Cosmetic cosmetic, class_2960 itemId) {
        // Toggles: pressing on the item already previewed clears its preview, and any other item
        // replaces it. Pressing twice on the same hat turns its preview on and then off. The click
        // sound plays in both cases.
        if (cosmetic.preview != null && Objects.equals(Utils.getItemId(cosmetic.preview.item), itemId)) {
            cosmetic.preview = null;
        } else {
            cosmetic.preview = new CosmeticSlot(field_2787);
        }
        field_22787.method_1483().method_4873(class_1109.method_4757(CustomSoundEvents.MENU_CLICK, 1.0F, 1.0F));
    }

    // removed() runs however the screen goes: Escape, the server closing it, or another screen.
    @Inject(method = "method_25432", at = @At("TAIL"))
    private void apexintegration$onClose(CallbackInfo ci) {
        // All three types get fresh Cosmetic objects, discarding the old ones with their
        // originals, previews and hovers.
        CosmeticState.hatSlot = new Cosmetic(CosmeticType.HEADWEAR);
        CosmeticState.bodySlot = new Cosmetic(CosmeticType.BODYWEAR);
        CosmeticState.heldItemSlot = new Cosmetic(CosmeticType.HELD_ITEMS);
        if (CosmeticState.bodyPreview != null) {
            CosmeticState.bodyPreview.method_31472();
            CosmeticState.bodyPreview = null;
        }
        // Rotation goes back to 155 and -5 for the next preview.
        CosmeticState.yRot = 155;
        CosmeticState.xRot = -5;
        CosmeticState.inCosmeticsMenu = false;
    }
}
