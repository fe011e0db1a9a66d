// Stand-in for the Discord Game SDK's Core: starts without the native library or a Discord client.
package de.jcm.discordgamesdk;

public class Core implements AutoCloseable {
    private final CreateParams params;
    private final ActivityManager activityManager = new ActivityManager(this);
    private volatile boolean open = true;

    public Core(CreateParams params) {
        this.params = params;
    }

    public CreateParams params() { return params; }
    public ActivityManager activityManager() { return activityManager; }
    public boolean isOpen() { return open; }
    public void runCallbacks() {}

    @Override
    public void close() {
        open = false;
    }
}
