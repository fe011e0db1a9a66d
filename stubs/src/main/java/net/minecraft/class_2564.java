// Stand-in for Minecraft's class_2564 (Texts helpers), for builds and tests without the game.
package net.minecraft;

public class class_2564 {
    // Gives the text the style's values for everything its own style leaves unset.
    public static class_5250 method_10889(class_5250 text, class_2583 style) {
        return text.method_10862(text.method_10866().method_27702(style));
    }
}
