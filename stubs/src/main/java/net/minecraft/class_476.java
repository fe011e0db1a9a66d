// Stand-in for Minecraft's class_476 (GenericContainerScreen: chests and server menus), for builds and tests without the game.
package net.minecraft;

public class class_476 extends class_465<class_1707> {
    public class_476(class_1707 handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
        field_2779 = 114 + handler.method_17388() * 18;
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
    }
}
