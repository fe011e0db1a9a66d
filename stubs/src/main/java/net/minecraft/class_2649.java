// Stand-in for Minecraft's class_2649 (InventoryS2CPacket), for builds and tests without the game.
package net.minecraft;

import java.util.List;

// method_11440: sync id; method_11441: the stacks of every slot.
public record class_2649(int method_11440, List<class_1799> method_11441) {
}
