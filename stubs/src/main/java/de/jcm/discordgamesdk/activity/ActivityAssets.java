// Stand-in for the Discord Game SDK's ActivityAssets (presence images and their hover texts), for builds and tests without Discord.
package de.jcm.discordgamesdk.activity;

public class ActivityAssets {
    private String largeImage = "", largeText = "", smallImage = "", smallText = "";

    public String getLargeImage() { return largeImage; }
    public void setLargeImage(String largeImage) { this.largeImage = largeImage; }
    public String getLargeText() { return largeText; }
    public void setLargeText(String largeText) { this.largeText = largeText; }
    public String getSmallImage() { return smallImage; }
    public void setSmallImage(String smallImage) { this.smallImage = smallImage; }
    public String getSmallText() { return smallText; }
    public void setSmallText(String smallText) { this.smallText = smallText; }

    @Override
    public String toString() {
        return "assets=" + largeImage + "/" + largeText + "," + smallImage + "/" + smallText;
    }
}
