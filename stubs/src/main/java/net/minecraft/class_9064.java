// Stand-in for Minecraft's class_9064 (EntityAttachmentType), for builds and tests without the game.
package net.minecraft;

public enum class_9064 { field_47745 } // name tag
