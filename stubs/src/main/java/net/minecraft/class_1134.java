// Stand-in for Minecraft's class_1134 (LanServerQueryManager), for builds and tests without the game: no sockets, finds nothing.
package net.minecraft;

import java.io.IOException;

public class class_1134 {
    public static class class_1136 {
    }

    public static class class_1135 extends Thread {
        public class_1135(class_1136 entries) throws IOException {
            super("LanServerDetector");
            setDaemon(true);
        }
    }
}
