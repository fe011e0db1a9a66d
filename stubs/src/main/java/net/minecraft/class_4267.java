// Stand-in for Minecraft's class_4267 (MultiplayerServerListWidget), for builds and tests without the game: keeps the list it shows.
package net.minecraft;

public class class_4267 {
    public class_641 servers;

    public class_4267(class_500 screen, class_310 client, int width, int height, int top, int itemHeight) {
    }

    public void method_20125(class_641 servers) {
        this.servers = servers;
    }
}
