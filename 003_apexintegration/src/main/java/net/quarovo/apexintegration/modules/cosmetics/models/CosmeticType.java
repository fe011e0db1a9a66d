/*
 * Ties each cosmetic category to a class_1304 value and a class_1661 index that getItem reads.
 * HEADWEAR and BODYWEAR get their index from method_32320 with 36 and 37, and HELD_ITEMS uses 40.
 */
package net.quarovo.apexintegration.modules.cosmetics.models;

import net.minecraft.class_1304;
import net.minecraft.class_1661;
import net.minecraft.class_1799;

public enum CosmeticType {

    HEADWEAR(class_1304.field_6169, class_1304.field_6169.method_32320(36)),
    BODYWEAR(class_1304.field_48824, class_1304.field_6169.method_32320(37)),
    HELD_ITEMS(class_1304.field_6171, 40);

    class_1304 slot;
    int index;

    CosmeticType(class_1304 slot, int index) {
        this.slot = slot;
        this.index = index;
    }

    public class_1799 getItem(class_1661 playerInventory) {

        // Hand items
        if (this.index == -1)
            return playerInventory.method_7391();

        return playerInventory.method_5438(this.index);
    }

    public class_1304 getSlot() {
        return this.slot;
    }

    public int getIndex() {
        return this.index;
    }
}
