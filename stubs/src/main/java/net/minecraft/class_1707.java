// Stand-in for Minecraft's class_1707 (GenericContainerScreenHandler), for builds and tests without the game.
package net.minecraft;

public class class_1707 extends class_1703 {
    private final int rows;

    public class_1707(int syncId, class_1661 playerInventory, class_1263 inventory, int rows) {
        super(syncId);
        this.rows = rows;
        for (int i = 0; i < rows * 9; i++) method_7621(new class_1735(inventory, i, 8 + i % 9 * 18, 18 + i / 9 * 18));
        addPlayerSlots(playerInventory, 8, 31 + rows * 18);
    }

    public int method_17388() {
        return rows;
    }
}
