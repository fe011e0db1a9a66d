// Stand-in for Minecraft's class_1738 (ArmorItem), for builds and tests without the game. No game logic.
package net.minecraft;

public class class_1738 extends class_1792 {
    // Use: hands back the stack in that hand.
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        return class_1271.method_22431(player.method_5998(hand));
    }
}
