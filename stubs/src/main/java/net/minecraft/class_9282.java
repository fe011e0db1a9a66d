// Stand-in for Minecraft's class_9282 (dyed color component: RGB, shown in tooltip).
package net.minecraft;

public record class_9282(int comp_2384, boolean comp_2385) {}
