/*
 * Tests the chat channel buttons: which channels ChatChannelButton offers for the guild, party and
 * game state in NetworkState, and how clicks on a MixinChatScreen turn into commands. The click
 * test runs the mixin's private hooks through reflection in the order the game would. The screen
 * is sized first, then the init hook runs, and each mouseClicked hook runs before the screen's own
 * click handling.
 */
package net.quarovo.apexintegration;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Method;
import java.nio.file.Path;
import java.util.List;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.quarovo.apexintegration.mixins.features.channels.MixinChatScreen;
import net.quarovo.apexintegration.models.state.Game;
import net.quarovo.apexintegration.models.state.NetworkState;
import net.quarovo.apexintegration.modules.channels.ChatChannelButton;
import net.quarovo.apexintegration.modules.channels.PlainTextButtonNoShadow;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;
import standin.GameClient;

class ChatChannelsTest {
    @TempDir static Path dir;

    @BeforeAll
    static void start() {
        // The property is set before GameClient.start, so the started client uses the temporary
        // directory as its game directory.
        System.setProperty("fabric.gameDir", dir.toString());
        GameClient.start();
    }

    @Test
    void channelButtonsOnTheNetworkSendTheirChannelCommandsAtMostOncePerSecond() throws Exception {
        GameClient.join("cobblemon.orbit.example:25565");
        // Clearing the records here means the final check sees only the commands sent by the
        // clicks.
        GameClient.clearRecords();
        NetworkState.setInGuild(true);
        NetworkState.setInParty(true);
        NetworkState.setGame(Game.SERVER);
        List<ChatChannelButton> buttons = ChatChannelButton.currentButtons();
        assertEquals(List.of("global", "local", "guild", "party"), buttons.stream().map(ChatChannelButton::name).toList());

        MixinChatScreen screen = new MixinChatScreen(class_2561.method_43470("")) {};
        screen.method_25423(GameClient.client(), 640, 480);
        Method init = MixinChatScreen.class.getDeclaredMethod("init", CallbackInfo.class);
        init.setAccessible(true);
        init.invoke(screen, new CallbackInfo("init", false));
        // global at x = 2, local at x = 48, on the row at y = 455
        click(screen, 5);
        click(screen, 50);
        click(screen, 5);
        Thread.sleep(1001);
        click(screen, 50);
        assertEquals(List.of("ch g", "ch l"), GameClient.commands());
    }

    /** Renders the buttons under the mouse, then runs the mixin's HEAD hook before the screen's own click. */
    private static void click(MixinChatScreen screen, int x) throws Exception {
        // Every child is cast to PlainTextButtonNoShadow, so this relies on the init hook having
        // added only such buttons.
        for (var child : screen.method_25396()) ((PlainTextButtonNoShadow) child).method_25394(new class_332(), x, 458, 0);
        Method mouseClicked = MixinChatScreen.class.getDeclaredMethod("mouseClicked", double.class, double.class, int.class, CallbackInfoReturnable.class);
        mouseClicked.setAccessible(true);
        var cir = new CallbackInfoReturnable<Boolean>("mouseClicked", true);
        mouseClicked.invoke(screen, (double) x, 458.0, 0, cir);
        // A cancelled callback means the hook took the click, so the screen's own handler is
        // skipped, as it would be in game.
        if (!cir.isCancelled()) screen.method_25402(x, 458, 0);
    }

    @Test
    void guildAndPartyFollowTheStateAndTeamChatOnlyInTeamGames() {
        NetworkState.setInGuild(false);
        NetworkState.setInParty(false);
        NetworkState.setGame(Game.TEAM_EVENT);
        List<ChatChannelButton> buttons = ChatChannelButton.currentButtons();
        // Without guild or party only global and local remain, and a team game adds the team chat
        // command tc; the returned list rejects additions.
        assertEquals(List.of("ch g", "ch l", "tc"), buttons.stream().map(ChatChannelButton::command).toList());
        assertThrows(UnsupportedOperationException.class, () -> buttons.add(buttons.getFirst()));
        NetworkState.setInGuild(true);
        NetworkState.setGame(Game.EVENT);
        // EVENT is not a team game, so tc is gone, while guild comes back with its flag.
        assertEquals(List.of("global", "local", "guild"), ChatChannelButton.currentButtons().stream().map(ChatChannelButton::name).toList());
    }
}
