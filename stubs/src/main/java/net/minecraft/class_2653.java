// Stand-in for Minecraft's class_2653 (ScreenHandlerSlotUpdateS2CPacket), for builds and tests without the game.
package net.minecraft;

// method_11452: sync id; method_11450: slot; method_11449: the stack.
public record class_2653(int method_11452, int method_11450, class_1799 method_11449) {
}
