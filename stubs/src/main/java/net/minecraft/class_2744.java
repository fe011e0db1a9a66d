// Stand-in for Minecraft's class_2744 (EntityEquipmentUpdateS2CPacket), for builds and tests without the game.
package net.minecraft;

import com.mojang.datafixers.util.Pair;

import java.util.List;

// method_11820: entity id; method_30145: the slots and their new stacks.
public record class_2744(int method_11820, List<Pair<class_1304, class_1799>> method_30145) {
}
