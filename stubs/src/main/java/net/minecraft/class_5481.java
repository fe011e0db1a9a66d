// Stand-in for Minecraft's class_5481 (OrderedText: styled characters handed to a visitor in order).
package net.minecraft;

@FunctionalInterface
public interface class_5481 {
    // False when the visitor stopped early.
    boolean accept(class_5224 visitor);
}
