// Stand-in for the Discord Game SDK's Activity (a rich presence), for builds and tests without Discord.
package de.jcm.discordgamesdk.activity;

public class Activity implements AutoCloseable {
    private ActivityType type = ActivityType.PLAYING;
    private String details = "", state = "";
    private final ActivityAssets assets = new ActivityAssets();
    private final ActivityTimestamps timestamps = new ActivityTimestamps();
    private final ActivityParty party = new ActivityParty();

    public ActivityType getType() { return type; }
    public void setType(ActivityType type) { this.type = type; }
    public String getDetails() { return details; }
    public void setDetails(String details) { this.details = details; }
    public String getState() { return state; }
    public void setState(String state) { this.state = state; }
    public ActivityAssets assets() { return assets; }
    public ActivityTimestamps timestamps() { return timestamps; }
    public ActivityParty party() { return party; }

    /** A snapshot, so a recorded presence does not change with later edits. */
    public Activity copy() {
        Activity a = new Activity();
        a.type = type;
        a.details = details;
        a.state = state;
        a.assets.setLargeImage(assets.getLargeImage());
        a.assets.setLargeText(assets.getLargeText());
        a.assets.setSmallImage(assets.getSmallImage());
        a.assets.setSmallText(assets.getSmallText());
        a.timestamps.setStart(timestamps.getStart());
        a.timestamps.setEnd(timestamps.getEnd());
        a.party.setID(party.getID());
        a.party.size().setCurrentSize(party.size().getCurrentSize());
        a.party.size().setMaxSize(party.size().getMaxSize());
        return a;
    }

    /**
     * close() frees nothing in this stub, unlike the Discord Game SDK binding, whose Activity
     * releases its native memory there.
     */
    @Override
    public void close() {}

    @Override
    public String toString() {
        return "Activity{" + type + ", details=" + details + ", state=" + state + ", " + assets + ", " + timestamps + ", " + party + "}";
    }
}
