// Stand-in for the Discord Game SDK's ActivityType, for builds and tests without Discord.
package de.jcm.discordgamesdk.activity;

public enum ActivityType { PLAYING, STREAMING, LISTENING, WATCHING, CUSTOM, COMPETING }
