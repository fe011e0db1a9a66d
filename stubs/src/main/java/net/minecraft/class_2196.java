// Stand-in for Minecraft's class_2196 (MessageArgumentType), for builds and tests without the game.
package net.minecraft;

import com.mojang.brigadier.arguments.ArgumentType;

public class class_2196 implements ArgumentType<class_2196.class_2197> {
    // A parsed chat message.
    public record class_2197(String text) {
    }
}
