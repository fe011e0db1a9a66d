// Stand-in for Minecraft's class_485 (AbstractInventoryScreen), for builds and tests without the game.
package net.minecraft;

public abstract class class_485<T extends class_1703> extends class_465<T> {
    public class_485(T handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
    }
}
