// Stand-in for Minecraft's class_1661 (PlayerInventory), for builds and tests without the game.
// Indexes: 0-35 main (0-8 hotbar), 36-39 armor (feet to head), 40 off hand.
package net.minecraft;

import java.util.Arrays;
import java.util.List;

public class class_1661 implements class_1263 {
    public final List<class_1799> field_7547 = empty(36), field_7548 = empty(4), field_7544 = empty(1);
    public int field_7545; // selected hotbar slot

    /**
     * The player argument is ignored here, unlike Minecraft's PlayerInventory, which keeps it as
     * its owner.
     */
    public class_1661(class_1657 player) {
    }

    private static List<class_1799> empty(int size) {
        class_1799[] stacks = new class_1799[size];
        Arrays.fill(stacks, class_1799.field_8037);
        return Arrays.asList(stacks);
    }

    public class_1799 method_7391() {
        return field_7547.get(field_7545);
    }

    public int method_5439() {
        return 41;
    }

    private List<class_1799> part(int slot) {
        return slot < 36 ? field_7547 : slot < 40 ? field_7548 : field_7544;
    }

    private static int offset(int slot) {
        return slot < 36 ? slot : slot < 40 ? slot - 36 : slot - 40;
    }

    public class_1799 method_5438(int slot) {
        return slot < 0 || slot >= 41 ? class_1799.field_8037 : part(slot).get(offset(slot));
    }

    public void method_5447(int slot, class_1799 stack) {
        part(slot).set(offset(slot), stack);
    }
}
