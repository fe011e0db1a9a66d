// Stand-in for Minecraft's class_2752 (EntityPassengersSetS2CPacket), for builds and tests without the game.
package net.minecraft;

// method_11840: the vehicle's id; method_11841: its passengers' ids.
public record class_2752(int method_11840, int[] method_11841) {
}
