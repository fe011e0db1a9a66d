// Stand-in for the Discord Game SDK's ActivityManager: records the presence instead of sending it.
package de.jcm.discordgamesdk;

import de.jcm.discordgamesdk.activity.Activity;
import java.util.function.Consumer;

public class ActivityManager {
    /** A copy of the last activity set through any core, or null when none is set or it was cleared. */
    public static volatile Activity LAST_ACTIVITY;
    /** How many updateActivity calls were made. */
    public static volatile int UPDATES;

    private final Core core;

    ActivityManager(Core core) {
        this.core = core;
    }

    public void updateActivity(Activity activity) {
        updateActivity(activity, r -> {});
    }

    public void updateActivity(Activity activity, Consumer<Result> callback) {
        if (!core.isOpen()) throw new IllegalStateException("Core is closed");
        LAST_ACTIVITY = activity.copy();
        UPDATES++;
        callback.accept(Result.OK);
    }

    public void clearActivity() {
        clearActivity(r -> {});
    }

    public void clearActivity(Consumer<Result> callback) {
        if (!core.isOpen()) throw new IllegalStateException("Core is closed");
        LAST_ACTIVITY = null;
        callback.accept(Result.OK);
    }
}
