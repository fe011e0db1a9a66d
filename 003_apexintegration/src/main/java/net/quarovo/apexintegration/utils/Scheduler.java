/*
 * Runs client callbacks after a given number of ticks. create() must run once before schedule or
 * nextTick, since those add to the single static instance, which is null until then. The
 * constructor hooks END_CLIENT_TICK to count down every pending Task and to drop each one once its
 * callback has run or it was cancelled.
 */
package net.quarovo.apexintegration.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_310;

public class Scheduler {
    private final List<Task> tasks = new ArrayList<>();

    public Scheduler() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (tasks.isEmpty())
                return;

            // Ticks a copy, so a callback may schedule a follow-up; that one first ticks next time.
            for (Task task : List.copyOf(tasks))
                if (task.tick(client))
                    tasks.remove(task);
        });
    }

    public static class Task {
        private boolean shouldRemove = false;
        private int ticks;
        private final Consumer<class_310> callback;

        public Task(int ticks, Consumer<class_310> callback) {
            this.ticks = ticks;
            this.callback = callback;
        }

        // Returns true once the task is done or cancelled and should be removed
        public boolean tick(class_310 client) {
            if (shouldRemove)
                return true;

            // Decrementing first means a task made with 1 runs at the end of the first tick after
            // scheduling and one made with 3 on the third; 0 or less also runs on the first.
            ticks--;

            if (ticks > 0)
                return false;

            callback.accept(client);
            return true;
        }

        /**
         * Takes effect on the next tick, when the task is removed without running its callback.
         */
        public void cancel() {
            shouldRemove = true;
        }
    }

    private static Scheduler instance;
    public static Task schedule(int afterTicks, Consumer<class_310> callback) {
        Task task = new Task(afterTicks, callback);
        instance.tasks.add(task);

        return task;
    }

    public static Task nextTick(Consumer<class_310> callback) {
        return schedule(1, callback);
    }

    public static void create() {
        instance = new Scheduler();
    }
}
