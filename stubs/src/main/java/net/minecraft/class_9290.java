// Stand-in for Minecraft's class_9290 (lore component: extra tooltip lines).
package net.minecraft;

import java.util.List;

public record class_9290(List<class_2561> comp_2400) {}
