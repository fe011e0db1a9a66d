// Stand-in for Minecraft's class_7594 (MessageHandler), for builds and tests without the game: records the messages shown in chat.
package net.minecraft;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class class_7594 {
    public final List<class_2561> messages = new CopyOnWriteArrayList<>();

    public void method_44736(class_2561 message, boolean overlay) {
        messages.add(message);
    }
}
