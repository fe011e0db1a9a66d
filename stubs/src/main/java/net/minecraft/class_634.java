// Stand-in for Minecraft's class_634 (ClientPlayNetworkHandler), for builds and tests without the game.
// Chat commands sent through it are recorded in COMMANDS.
package net.minecraft;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class class_634 implements class_2547 {
    public static final List<String> COMMANDS = new CopyOnWriteArrayList<>();
    private final class_2535 connection;
    private final class_642 serverInfo;

    public class_634(class_2535 connection, class_642 serverInfo) {
        this.connection = connection;
        this.serverInfo = serverInfo;
        connection.setListener(this);
    }

    public class_2535 method_48296() {
        return connection;
    }

    public class_642 method_45734() {
        return serverInfo;
    }

    public class_5455 method_29091() {
        return new class_5455();
    }

    // Sends a command (without its slash).
    public void method_45730(String command) {
        COMMANDS.add(command);
    }
}
