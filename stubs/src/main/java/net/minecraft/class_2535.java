// Stand-in for Minecraft's class_2535 (ClientConnection), for builds and tests without the game: no socket, just the remote address and its listener.
package net.minecraft;

import java.net.SocketAddress;

public class class_2535 {
    private final SocketAddress address;
    private volatile class_2547 field_11652; // packet listener
    public class_2561 disconnectReason;

    public class_2535(SocketAddress address) {
        this.address = address;
    }

    void setListener(class_2547 listener) {
        field_11652 = listener;
    }

    public SocketAddress method_10755() {
        return address;
    }

    public void method_10747(class_2561 reason) {
        disconnectReason = reason;
    }
}
