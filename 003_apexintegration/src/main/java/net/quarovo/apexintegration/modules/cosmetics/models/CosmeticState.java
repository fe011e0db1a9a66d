/*
 * Holds static client state shared by the cosmetics code, with one Cosmetic per CosmeticType plus
 * menu, rotation, preview and hovered-colour values. Its helpers classify class_1799 values by
 * item id, custom model data, tooltip lines, name text and NBT keys. applyColor writes only while
 * hoveredColor is set, and bypassBodywearForElytraCheck depends on realChestItem being set by its
 * callers. itemsMatch is the id comparison that CosmeticSlot relies on.
 */
package net.quarovo.apexintegration.modules.cosmetics.models;

import java.util.List;
import java.util.Objects;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_8113;
import net.minecraft.class_9282;
import net.minecraft.class_9334;
import net.quarovo.apexintegration.models.state.NetworkState;
import net.quarovo.apexintegration.modules.options.UserOptions;
import net.quarovo.apexintegration.utils.ParseUtil;
import net.quarovo.apexintegration.utils.Utils;

import org.jetbrains.annotations.Nullable;

public class CosmeticState {

    public static boolean inCosmeticsMenu = false;

    public static float yRot = 155;
    public static float xRot = -5;

    public static Cosmetic hatSlot = new Cosmetic(CosmeticType.HEADWEAR);
    public static Cosmetic bodySlot = new Cosmetic(CosmeticType.BODYWEAR);
    public static Cosmetic heldItemSlot = new Cosmetic(CosmeticType.HELD_ITEMS);

    @Nullable
    public static class_8113.class_8122 bodyPreview = null;

    @Nullable
    public static Integer hoveredColor = null;

    /**
     * The switch has no default, so a new CosmeticType constant will not compile until it gets a
     * case here.
     */
    public static Cosmetic getCosmeticByType(CosmeticType type) {

        return switch (type) {
            case HEADWEAR -> hatSlot;
            case BODYWEAR -> bodySlot;
            case HELD_ITEMS -> heldItemSlot;
        };
    }

    public static boolean isPreviewing() {
        return bodyPreview != null;
    }

    public static boolean inCosmeticsMenu() {
        return inCosmeticsMenu;
    }

    public static boolean isColoredItem(class_1799 item) {

        if (!item.method_31574(class_1802.field_8577)) {
            return false;
        }

        int data = Utils.getCustomModelData(item);
        // Both the item check and an exact custom model data of 10001 or 10002 are needed; any
        // other data value returns false.
        return data == 10001 || data == 10002;
    }

    /**
     * Returns null when the stack has no field_49644 component, so callers must check before
     * unboxing.
     */
    public static Integer getColor(class_1799 itemStack) {

        // null -> means there's no color
        Integer color = null;

        class_9282 dyedItemColor = itemStack.method_57824(class_9334.field_49644);
        if (dyedItemColor != null) {
            color = dyedItemColor.comp_2384();
        }

        return color;
    }

    public static class_1799 applyColor(class_1799 itemStack) {

        // No hovered color
        if (hoveredColor == null) {
            return itemStack;
        }

        class_9282 itemColor = new class_9282(hoveredColor, false);

        // The passed stack is changed in place and the same instance is returned, so callers that
        // need the original must copy it first.
        itemStack.method_57379(class_9334.field_49644, itemColor);

        return itemStack;
    }

    public static boolean canBePreviewed(class_1799 stack) {

        // A null tooltip list returns false; otherwise any line containing the fixed marker text
        // makes the stack previewable.
        List<class_2561> lores = Utils.getTooltipLines(stack);

        if (lores == null)
            return false;

        return lores.stream().anyMatch(lore -> lore.getString().contains("\u1d07\u01eb\u1d1c\u026a\u1d18 \u1d04\u1d0fs\u1d0d\u1d07\u1d1b\u026a\u1d04"));

    }

    public static boolean isUnlocked(class_1799 stack) {
        return stack.method_7964().getString().contains("\uE480");
    }

    @Nullable
    public static CosmeticType getType(class_1799 stack) {

        // A missing key and a value that ParseUtil.parseEnum cannot map both give null.
        return Utils.getNBT(stack, "cosmeticsec:type")
                .flatMap(nbtValue -> ParseUtil.parseEnum(CosmeticType.class, nbtValue)).orElse(null);
    }

    public static int getOffset(class_1799 stack) {

        return Utils.getNBTInt(stack, "cosmeticsec:offset")
                .orElse(0);

    }

    /**
     * Starts as class_1799.field_8037; bypassBodywearForElytraCheck returns it only once it
     * matches field_8833.
     */
    public static class_1799 realChestItem = class_1799.field_8037;

    /**
     * Bypass bodywear elytra checks
     */
    public static class_1799 bypassBodywearForElytraCheck(class_1799 chestItem) {

        // Offline, the chest item is returned unchanged; online, it is swapped only when it is
        // bodywear and realChestItem matches field_8833.
        if (NetworkState.isOnline()) {
            if (CosmeticState.getType(chestItem) == CosmeticType.BODYWEAR
                    && CosmeticState.realChestItem.method_31574(class_1802.field_8833)) {
                return CosmeticState.realChestItem;
            }
        }

        return chestItem;

    }

    public static boolean isCosmeticMenu(String screenTitle) {
        // Any one of the three markers is enough, and the plain-text check is case-sensitive.
        return (screenTitle.contains("\ue230")
                || screenTitle.contains(" \u1d04\u1d0f\u029f\u029f\u1d07\u1d04\u1d1b\u026a\u1d0f\u0274 ")
                || screenTitle.contains("COSMETIC"));
    }


    /**
     * If we can show our character
     */
    public static boolean shouldShowCosmeticPreview() {

        // All three checks must pass. For example, online with the preview on but games off,
        // inside a game that is not the main server, returns false.
        if (!NetworkState.isOnline()) {
            return false;
        }


        if (!UserOptions.getCosmetics().isShowPlayerPreview()) {
            return false;
        }

        // Outside the main server only when showing in games is enabled
        if (!(UserOptions.getCosmetics().isShowInGames() || NetworkState.getGame().isMainServer())) {
            return false;
        }

        return true;

    }

    /**
     * Returns whether both items have the same item id
     */
    public static boolean itemsMatch(class_1799 item, class_1799 compare) {

        // Null on either side becomes field_8037, so two nulls match each other.
        if (item == null)
            item = class_1799.field_8037;

        if (compare == null)
            compare = class_1799.field_8037;

        class_2960 item1ID = Utils.getItemId(item);
        class_2960 item2ID = Utils.getItemId(compare);

        return Objects.equals(item1ID, item2ID);
    }
}
