// Stand-in for Minecraft's class_9129 (RegistryFriendlyByteBuf), for builds and tests without the game.
package net.minecraft;

import io.netty.buffer.ByteBuf;

public class class_9129 extends class_2540 {
    public class_9129(ByteBuf source) { super(source); }
}
