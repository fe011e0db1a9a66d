// Stand-in for Minecraft's class_310 (MinecraftClient), for builds and tests without the game.
// One client per JVM; standin.GameClient drives it (ticks, screens, joining and leaving servers).
package net.minecraft;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 {
    private static class_310 instance;
    public final class_315 field_1690 = new class_315(); // options
    public final class_327 field_1772 = new class_327(); // font
    public class_746 field_1724; // player
    public class_638 field_1687; // world
    public class_437 field_1755; // screen
    public class_634 networkHandler;
    public class_642 serverEntry;
    public class_1132 server;
    public int width = 480, height = 270; // scaled window size
    private final class_1144 sounds = new class_1144();
    private final class_374 toasts = new class_374();
    private final class_7594 messages = new class_7594();
    private final class_898 entityRenderer = new class_898();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private final Thread thread = Thread.currentThread();

    public static synchronized class_310 method_1551() {
        if (instance == null) instance = new class_310();
        return instance;
    }

    // Runs the task now on the client thread, else at the next tick.
    public void execute(Runnable task) {
        if (Thread.currentThread() == thread) task.run();
        else tasks.add(task);
    }

    public void tick() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        ClientTickEvents.START_CLIENT_TICK.invoker().onStartTick(this);
        if (field_1755 != null) field_1755.method_25393();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    // Opens the screen (runs its init); no screen outside a world means the title screen.
    public void method_1507(class_437 screen) {
        if (screen == null && field_1724 == null) screen = new class_442();
        field_1755 = screen;
        if (screen != null) screen.method_25423(this, width, height);
    }

    public class_634 method_1562() {
        return networkHandler;
    }

    public class_642 method_1558() {
        return serverEntry;
    }

    public class_1132 method_1576() {
        return server;
    }

    public class_1144 method_1483() {
        return sounds;
    }

    public class_374 method_1566() {
        return toasts;
    }

    public class_7594 method_44714() {
        return messages;
    }

    public class_898 method_1561() {
        return entityRenderer;
    }
}
