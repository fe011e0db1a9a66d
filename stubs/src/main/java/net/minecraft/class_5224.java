// Stand-in for Minecraft's class_5224 (CharacterVisitor), for builds and tests without the game.
package net.minecraft;

@FunctionalInterface
public interface class_5224 {
    // Returns false to stop visiting.
    boolean accept(int index, class_2583 style, int codePoint);
}
