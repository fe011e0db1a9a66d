// Stand-in for Minecraft's class_1703 (ScreenHandler), for builds and tests without the game: a list of slots.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1703 {
    public final List<class_1735> field_7761 = new ArrayList<>();
    public final int field_7763; // sync id

    protected class_1703(int syncId) {
        field_7763 = syncId;
    }

    protected class_1735 method_7621(class_1735 slot) {
        slot.field_7874 = field_7761.size();
        field_7761.add(slot);
        return slot;
    }

    public class_1735 method_7611(int index) {
        return field_7761.get(index);
    }

    // Adds the 27 main slots, then the 9 hotbar slots, of a player inventory.
    protected void addPlayerSlots(class_1661 inventory, int x, int y) {
        for (int i = 0; i < 36; i++) {
            int slot = (i + 9) % 36;
            method_7621(new class_1735(inventory, slot, x + i % 9 * 18, y + i / 9 * 18 + (i >= 27 ? 4 : 0)));
        }
    }
}
