// Stand-in for the Discord Game SDK's Result (outcome of a call), for builds and tests without Discord.
package de.jcm.discordgamesdk;

public enum Result { OK, NOT_RUNNING }
