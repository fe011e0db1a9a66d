package net.quarovo.apexintegration;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.List;
import net.minecraft.class_310;
import net.quarovo.apexintegration.models.state.Game;
import net.quarovo.apexintegration.models.state.NetworkState;
import net.quarovo.apexintegration.modules.channels.ChatChannelButton;
import net.quarovo.apexintegration.modules.channels.PlainTextButtonNoShadow;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.GameClient;

class ChatChannelsTest {
    @TempDir static Path dir;

    @BeforeAll
    static void start() {
        System.setProperty("fabric.gameDir", dir.toString());
        GameClient.start();
    }

    @Test
    void channelButtonsOnTheNetworkSendTheirChannelCommands() {
        GameClient.join("play.apexnetwork.example:25565");
        GameClient.clearRecords();
        NetworkState.setInGuild(true);
        NetworkState.setInParty(true);
        NetworkState.setGame(Game.SERVER);
        List<ChatChannelButton> buttons = ChatChannelButton.currentButtons();
        assertEquals(List.of("global", "local", "guild", "party"), buttons.stream().map(ChatChannelButton::name).toList());
        for (ChatChannelButton button : buttons) // wired as MixinChatScreen wires it
            new PlainTextButtonNoShadow(2, 455, 43, 9, button.text(),
                    b -> class_310.method_1551().method_1562().method_45730(button.command()), GameClient.client().field_1772).method_25306();
        assertEquals(List.of("ch g", "ch l", "gc", "party chat"), GameClient.commands());
    }

    @Test
    void guildAndPartyFollowTheStateAndTeamChatOnlyInTeamGames() {
        NetworkState.setInGuild(false);
        NetworkState.setInParty(false);
        NetworkState.setGame(Game.TEAM_EVENT);
        List<ChatChannelButton> buttons = ChatChannelButton.currentButtons();
        assertEquals(List.of("ch g", "ch l", "tc"), buttons.stream().map(ChatChannelButton::command).toList());
        assertThrows(UnsupportedOperationException.class, () -> buttons.add(buttons.getFirst()));
        NetworkState.setInGuild(true);
        NetworkState.setGame(Game.EVENT);
        assertEquals(List.of("global", "local", "guild"), ChatChannelButton.currentButtons().stream().map(ChatChannelButton::name).toList());
    }
}
