// Stand-in for the Discord Game SDK's ActivityTimestamps (presence start and end), for builds and tests without Discord.
package de.jcm.discordgamesdk.activity;

import java.time.Instant;

public class ActivityTimestamps {
    private Instant start = Instant.EPOCH, end = Instant.EPOCH;

    public Instant getStart() { return start; }
    public void setStart(Instant start) { this.start = start; }
    public Instant getEnd() { return end; }
    public void setEnd(Instant end) { this.end = end; }

    @Override
    public String toString() {
        return "start=" + start + ", end=" + end;
    }
}
