// Stand-in for Cobblemon's NPCEntity, for builds and tests without the mod. No game logic.
package com.cobblemon.mod.common.entity.npc;

import net.minecraft.class_1309;

public class NPCEntity extends class_1309 {
}
