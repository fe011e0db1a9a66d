/*
 * Pairs a stored class_1799 with the optional class_1735 it was taken from. getItem and
 * matchesSlot key slots on field_7874 and compare items by id through CosmeticState.itemsMatch.
 */
package net.quarovo.apexintegration.modules.cosmetics.models;

import net.minecraft.class_1707;
import net.minecraft.class_1735;
import net.minecraft.class_1799;

import org.jetbrains.annotations.Nullable;

public class CosmeticSlot {
    public class_1799 item;
    @Nullable
    public class_1735 slot;

    public CosmeticSlot(class_1735 slot) {
        this(slot.method_7677(), slot);
    }

    public CosmeticSlot(class_1799 item) {
        this(item, null);
    }

    public CosmeticSlot(class_1799 item, @Nullable class_1735 slot) {
        this.item = item;
        this.slot = slot;
    }


    /**
     * Returns the current item of the matching menu slot when it still matches
     * the stored item, otherwise the stored item.
     */
    public class_1799 getItem(@Nullable class_1707 menu) {

        if (menu == null || slot == null) {
            return this.item;
        }

        class_1735 menuSlot = menu.method_7611(slot.field_7874);

        // Missing or empty slot
        if (menuSlot == null || !menuSlot.method_7681()) {
            return this.item;
        }

        class_1799 menuItem = menuSlot.method_7677();

        // A menu item with a different id is not taken; the stored item is returned instead, so
        // callers still get the item this entry was made for.
        if (!CosmeticState.itemsMatch(menuItem, this.item)) {
            return this.item;
        }
        return menuItem;
    }

    public boolean matchesSlot(@Nullable class_1735 checkSlot) {

        if (checkSlot == null)
            return false;

        if (this.slot == null)
            return false;
        if (this.slot.field_7874 != checkSlot.field_7874)
            return false;

        return CosmeticState.itemsMatch(checkSlot.method_7677(), this.item);
    }
}
