// Stand-in for Minecraft's class_2940 (TrackedData: an entity data slot id).
package net.minecraft;

public record class_2940<T>(int id) {}
