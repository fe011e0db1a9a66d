// Stand-in for Minecraft's class_442 (TitleScreen), for builds and tests without the game.
package net.minecraft;

public class class_442 extends class_437 {
    public class_442() {
        super(class_2561.method_43471("narrator.screen.title"));
    }

    @Override
    public boolean method_25422() {
        return false;
    }
}
