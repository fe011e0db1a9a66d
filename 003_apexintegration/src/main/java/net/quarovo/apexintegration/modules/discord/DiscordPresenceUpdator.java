/*
 * Keeps one Discord activity in step with the client from two sources: a scheduled task that sets
 * the details from the client's connection state, and server presence packets. lastPacket and
 * lastDetails are the shared state that decides which source wins. The task does nothing while a
 * packet is held, and clearing lastDetails forces its next run to push. Nothing shows until
 * create() has built activity, and every change reaches Discord only through updateActivity.
 */
package net.quarovo.apexintegration.modules.discord;

import de.jcm.discordgamesdk.Core;
import de.jcm.discordgamesdk.activity.Activity;
import de.jcm.discordgamesdk.activity.ActivityType;

import java.time.Instant;
import java.util.Objects;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import net.minecraft.class_1132;
import net.minecraft.class_310;
import net.minecraft.class_642;
import net.quarovo.apexintegration.ServerIntegrationMod;
import net.quarovo.apexintegration.models.NetworkEvents;
import net.quarovo.apexintegration.modules.options.UserOptions;
import net.quarovo.apexintegration.modules.options.categories.DiscordOptions;
import net.quarovo.apexintegration.packets.PresencePacket;

import org.jetbrains.annotations.Nullable;

public class DiscordPresenceUpdator {

	/**
	 * Created by the first newActivity() call and never replaced, so the refresh task is scheduled
	 * once.
	 */
	private static ScheduledExecutorService THREAD_POOL;

	/**
	 * Details last pushed by updatePresence; an empty string matches no details, so the next
	 * refresh always pushes.
	 */
	public static String lastDetails = "";
	public static Instant started;

	@Nullable
	public static Activity activity;

	/**
	 * While non-null, the scheduled refresh is skipped, and equals() against it drops repeated
	 * packets.
	 */
	@Nullable
	public static PresencePacket lastPacket = null;

	/**
	 * Replaces activity with a fresh one carrying the default large image; the start timestamp is
	 * set here only when started is still null.
	 */
	private static void newActivity() {
		activity = new Activity();
		activity.setType(ActivityType.PLAYING);

		activity.assets().setLargeImage("main_large");
		activity.assets().setLargeText("play.network.example");

		if (started == null) {
			started = Instant.now();
			activity.timestamps().setStart(started);
		}

		// Refresh the presence every 15 seconds
		if (THREAD_POOL == null) {
			THREAD_POOL = Executors.newScheduledThreadPool(1);
			THREAD_POOL.scheduleAtFixedRate(DiscordPresenceUpdator::updatePresence, 0, 15, TimeUnit.SECONDS);
		}

	}

	/**
	 * Returns early when presence is off, and logs and leaves activity unchanged when
	 * DiscordPresence.init() fails. Any Throwable is printed rather than thrown.
	 */
	public static void create() {


			if (!UserOptions.getDiscord().discordPresence) {
				return;
			}

		try {

			if (!DiscordPresence.init()) {
				ServerIntegrationMod.getLogger().error("[SERVERMOD] Failed to start discord presence");
				return;
			}

			newActivity();
			ServerIntegrationMod.getLogger().info("[SERVERMOD] Successfully loaded discord presence module");
		} catch (Throwable e) {
			e.printStackTrace();
		}

	}

	public static void init() {
		// Clears the discord status
		NetworkEvents.QUIT_NETWORK.register(() -> {
			lastPacket = null;
			lastDetails = "";
			resetPresence();
		});
	}

	public static void updatePresence() {

		// A held packet blocks this until quitting the network or updateFromConfig clears
		// lastPacket.
		if (activity == null || lastPacket != null) {
			return;
		}

		// A running singleplayer server wins, so the details read Singleplayer even when
		// method_1558 is also non-null.
		class_310 minecraft = class_310.method_1551();
		class_1132 sp = minecraft.method_1576();
		class_642 mp = minecraft.method_1558();

		String newDetails;
		if (sp == null && mp == null) {
			newDetails = "Main Menu";
		} else if (sp != null) {
			newDetails = "Singleplayer";
		} else {
			newDetails = "Multiplayer";
		}

		// Same, do nothing
		if (newDetails.equals(lastDetails))
			return;

		activity.setDetails(newDetails);
		activity.setState("");


		lastDetails = newDetails;
		lastPacket = null;
		// Restarting the clock on each change of details makes elapsed time count from, for
		// example, entering singleplayer.
		if (UserOptions.getDiscord().showTimeElapsed) {
			started = Instant.now();
		}

		updateActivity();

	}


	/**
	 * Update presence from incoming packet
	 */
	public static void updatePacket(PresencePacket packet) {


			if (!UserOptions.getDiscord().showStatus) {
				return;
			}

		if (activity == null || Objects.equals(packet, lastPacket)) {
			return;
		}

		lastPacket = packet;
		// Clearing lastDetails means that once lastPacket is cleared, the next refresh pushes even
		// if its details equal what it sent before.
		lastDetails = "";
		activity.setDetails(packet.details());

		if (UserOptions.getDiscord().showStatusDetails) {

			// Image fields use key/text: "map/Arena" gives the image map and the text Arena, "map"
			// alone gives empty text, and anything after a second slash is dropped.
			String[] largeImage = packet.largeImage().split("/");
			String[] smallImage = packet.smallImage().split("/");


			activity.setState(packet.state());
			activity.assets().setLargeImage(largeImage[0]);
			activity.assets().setSmallImage(smallImage[0]);
			activity.assets().setLargeText(largeImage.length > 1 ? largeImage[1] : "");
			activity.assets().setSmallText(smallImage.length > 1 ? smallImage[1] : "");

			// Party
			if (!packet.partySize().isEmpty()) {
				// "3/8" sets a current size of 3 and a maximum of 8 under a fresh random party ID;
				// a value without a slash leaves the previous party as it was.
				String[] partySize = packet.partySize().split("/");

				if (partySize.length > 1) {
					activity.party().setID(UUID.randomUUID().toString());
					activity.party().size().setCurrentSize(Integer.parseInt(partySize[0]));
					activity.party().size().setMaxSize(Integer.parseInt(partySize[1]));
				}


			} else {
				activity.party().setID("");
				activity.party().size().setCurrentSize(0);
				activity.party().size().setMaxSize(0);
			}
		} else {
			activity.setState("");

			// Restores the default images and clears the party, so with details off only the
			// packet's details line remains.
			resetPresence();

		}



			if (UserOptions.getDiscord().showTimeElapsed) {

				// Set the time to start or end
				Optional<Instant> end = packet.endTimestamp();
				// With an end time, started becomes epoch 0 so that only the end is set; otherwise
				// the start comes from the packet or from now, and the end is cleared.
				if (end.isPresent()) {
					started = Instant.ofEpochSecond(0);
					activity.timestamps().setEnd(end.get());

				} else {

					started = packet.startTimestamp().orElse(Instant.now());
					activity.timestamps().setEnd(Instant.ofEpochSecond(0));
				}
			}


		updateActivity();

	}

	/**
	 * Publishes activity only when presence is enabled and the core is open; the other methods
	 * change activity locally and rely on this call to send it. SDK failures are printed, not
	 * thrown.
	 */
	public static void updateActivity() {

		if (!UserOptions.getDiscord().discordPresence) {
			return;
		}
		if (activity == null) {
			return;
		}
		final Core core = DiscordPresence.core;

		if (core == null || !core.isOpen()) {
			return;
		}

		// started is only pushed here, so any change to it shows on the next update; with the
		// option off, epoch 0 pushes no time.
		activity.timestamps().setStart(UserOptions.getDiscord().showTimeElapsed ? started : Instant.ofEpochSecond(0));

		try {
			core.activityManager().updateActivity(activity);
		} catch (Throwable e) {
			e.printStackTrace();
		}

	}

	/**
	 * Applies options in order: shut down when disabled; otherwise create, clear the end time and
	 * reset packet state as the flags require, then run updatePresence so the result is pushed at
	 * once.
	 */
	public static void updateFromConfig(DiscordOptions options) {

		try {

			if (!options.discordPresence) {
				DiscordPresence.shutdown();
				return;
			}

			// A core started anew gets a fresh activity, so what the old one showed is forgotten.
			if (DiscordPresence.core == null) {
				lastPacket = null;
				lastDetails = "";
			}
			create();

			// Covers create() returning before newActivity(), as when DiscordPresence.init()
			// fails, so the lines below always have an activity.
			if (activity == null) {
				newActivity();
			}

			// Clear the end timestamp
			if (!options.showTimeElapsed) {
				activity.timestamps().setEnd(Instant.ofEpochSecond(0));
			}

			// Resets the presence
			if (!options.showStatus || !options.showStatusDetails) {

				lastPacket = null;
				lastDetails = "";

				resetPresence();
			}

			updatePresence();

		} catch (Throwable e) {
			e.printStackTrace();
		}

	}

	/**
	 * Leaves details, state and timestamps to the callers.
	 */
	private static void resetPresence() {

		if (activity == null) {
			return;
		}

		activity.assets().setLargeImage("main_large");
		activity.assets().setLargeText("play.network.example");

		activity.assets().setSmallImage("");
		activity.assets().setSmallText("");
		activity.party().setID("");
		activity.party().size().setCurrentSize(0);
		activity.party().size().setMaxSize(0);
	}

}
