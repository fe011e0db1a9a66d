// Stand-in for the Discord Game SDK's CreateParams (core start settings), for builds and tests without Discord.
package de.jcm.discordgamesdk;

public class CreateParams implements AutoCloseable {
    public enum Flags { DEFAULT, NO_REQUIRE_DISCORD }

    private long clientID;
    private long flags = getDefaultFlags();

    public static long getDefaultFlags() { return 0; }

    public void setClientID(long clientID) { this.clientID = clientID; }
    public long getClientID() { return clientID; }
    public void setFlags(long flags) { this.flags = flags; }

    public void setFlags(Flags... flags) {
        this.flags = 0;
        for (Flags f : flags) this.flags |= f.ordinal();
    }

    public long getFlags() { return flags; }

    @Override
    public void close() {}
}
