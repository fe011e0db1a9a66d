// Stand-in for Minecraft's class_1304 (EquipmentSlot), for builds and tests without the game.
package net.minecraft;

public enum class_1304 {
    field_6173(0), field_6171(1), field_6166(0), field_6172(1), field_6174(2), field_6169(3), field_48824(0);

    private final int index;

    class_1304(int index) {
        this.index = index;
    }

    // Index of the slot within its group (hands, armor or body).
    public int method_5927() {
        return index;
    }

    public int method_32320(int offset) {
        return offset + index;
    }
}
