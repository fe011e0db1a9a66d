// Stand-in for Minecraft's class_1657 (PlayerEntity), for builds and tests without the game. No game logic.
package net.minecraft;

public class class_1657 extends class_1309 {
    private final class_1661 inventory = new class_1661(this);

    public class_1657() {
        super(class_1299.field_6097, null);
    }

    public class_1661 method_31548() {
        return inventory;
    }

    @Override
    public class_1799 method_6118(class_1304 slot) {
        return switch (slot) {
            case field_6173 -> inventory.method_7391();
            case field_6171 -> inventory.field_7544.get(0);
            case field_48824 -> super.method_6118(slot);
            default -> inventory.field_7548.get(slot.method_5927());
        };
    }

    @Override
    public void method_5673(class_1304 slot, class_1799 stack) {
        switch (slot) {
            case field_6173 -> inventory.field_7547.set(inventory.field_7545, stack);
            case field_6171 -> inventory.field_7544.set(0, stack);
            case field_48824 -> super.method_5673(slot, stack);
            default -> inventory.field_7548.set(slot.method_5927(), stack);
        }
    }

    // Whether the player could start gliding: true when an elytra is worn on the chest.
    public boolean method_23668() {
        return method_6118(class_1304.field_6174).method_31574(class_1802.field_8833);
    }
}
