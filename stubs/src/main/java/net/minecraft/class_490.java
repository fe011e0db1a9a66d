// Stand-in for Minecraft's class_490 (InventoryScreen), for builds and tests without the game.
package net.minecraft;

public class class_490 extends class_485<class_1723> {
    public class_490(class_1657 player) {
        super(new class_1723(player.method_31548(), false, player), player.method_31548(), class_2561.method_43471("container.crafting"));
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
    }
}
