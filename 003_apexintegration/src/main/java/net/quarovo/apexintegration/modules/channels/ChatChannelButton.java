/*
 * Describes one chat channel button as a name, a command and display text, with five fixed
 * instances.
 */
package net.quarovo.apexintegration.modules.channels;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.class_2561;
import net.quarovo.apexintegration.models.state.NetworkState;
import net.quarovo.apexintegration.utils.FontUtils;

public record ChatChannelButton(String name, String command, class_2561 text) {

    private static final ChatChannelButton GLOBAL = new ChatChannelButton("global", "ch g", FontUtils.CHAT_CHANNEL_GLOBAL);
    private static final ChatChannelButton LOCAL = new ChatChannelButton("local", "ch l", FontUtils.CHAT_CHANNEL_LOCAL);
    private static final ChatChannelButton PARTY = new ChatChannelButton("party", "party chat", FontUtils.CHAT_CHANNEL_PARTY);
    private static final ChatChannelButton GUILD = new ChatChannelButton("guild", "gc", FontUtils.CHAT_CHANNEL_GUILD);
    private static final ChatChannelButton TEAM = new ChatChannelButton("team", "tc", FontUtils.CHAT_CHANNEL_TEAM);

    /**
     * Rebuilds the list on each call from NetworkState, always in the order global, local, guild,
     * party, team. With the defaults (in guild, in party, game SERVER without team chat) it yields
     * global, local, guild, party. The returned list cannot be changed.
     */
    public static List<ChatChannelButton> currentButtons() {
        ArrayList<ChatChannelButton> channels = new ArrayList<>();
        channels.add(GLOBAL);
        channels.add(LOCAL);

        if (NetworkState.inGuild()) channels.add(GUILD);
        if (NetworkState.inParty()) channels.add(PARTY);

        if (NetworkState.getGame().hasTeamChat()) channels.add(TEAM);

        return Collections.unmodifiableList(channels);
    }

}
