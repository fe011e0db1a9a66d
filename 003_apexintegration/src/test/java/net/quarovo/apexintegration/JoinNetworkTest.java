/*
 * Follows the network lifecycle. Joining a server outside the network leaves the game state, the
 * events and the sent payloads untouched. Joining the network sets the state to SERVER, fires the
 * join event once and sends an EnvironmentPacket with mod ids and a version string. The disconnect
 * handler of MixinConnection is then called by reflection on an anonymous subclass. The first
 * call, with no listener set, changes nothing. The second, with the client's own listener set,
 * resets the state to MAIN_MENU and fires the quit event.
 */
package net.quarovo.apexintegration;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.ModContainer;
import net.minecraft.class_2561;
import net.quarovo.apexintegration.mixins.features.apex.MixinConnection;
import net.quarovo.apexintegration.models.NetworkEvents;
import net.quarovo.apexintegration.models.state.Game;
import net.quarovo.apexintegration.models.state.NetworkState;
import net.quarovo.apexintegration.packets.EnvironmentPacket;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import standin.GameClient;

class JoinNetworkTest {
    @TempDir
    static Path gameDir;

    @Test
    void joiningTheNetworkReportsTheEnvironmentAndLeavingItResetsTheState() throws Exception {
        ServerPayloads.start(gameDir);
        Constructor<ModContainer> mod = ModContainer.class.getDeclaredConstructor(JsonObject.class);
        mod.setAccessible(true);
        // Builds an extra mod container through its JsonObject constructor by reflection. The
        // packet later leaves this id out, so its mod list is a selection rather than every loaded
        // mod.
        FabricLoader.getInstance().getAllMods().add(mod.newInstance(JsonParser.parseString("{'id': 'some_addon'}").getAsJsonObject()));
        // The counters are array cells so the registered lambdas can increment them.
        int[] events = {0, 0};
        NetworkEvents.JOIN_NETWORK.register(() -> events[0]++);
        NetworkEvents.QUIT_NETWORK.register(() -> events[1]++);
        // Starting from MAIN_MENU makes the switch to SERVER observable.
        NetworkState.setGame(Game.MAIN_MENU);

        GameClient.join("play.other.example:25565");
        assertEquals(Game.MAIN_MENU, NetworkState.getGame());
        assertEquals(0, events[0]);
        assertTrue(ClientPlayNetworking.SENT.isEmpty());

        GameClient.join("cobblemon.orbit.example:25565");
        assertEquals(Game.SERVER, NetworkState.getGame());
        assertEquals(1, events[0]);
        EnvironmentPacket sent = (EnvironmentPacket) ClientPlayNetworking.SENT.get(0);
        assertTrue(sent.mods().contains("ggplaysintegration"));
        assertFalse(sent.mods().contains("some_addon"));
        // The version has three slash-separated parts, and the last part is the detected launcher
        // name, "Unknown" here because no launcher marker exists.
        assertEquals("1.2.0/unknown/Unknown", sent.version());

        // MixinConnection's HEAD hook on disconnect: only the client's own connection counts
        MixinConnection connection = new MixinConnection() {
            public SocketAddress method_10755() {
                return InetSocketAddress.createUnresolved("cobblemon.orbit.example", 25565);
            }
        };
        Field listener = MixinConnection.class.getDeclaredField("field_11652");
        Method disconnect = MixinConnection.class.getDeclaredMethod("disconnect", class_2561.class, CallbackInfo.class);
        listener.setAccessible(true);
        disconnect.setAccessible(true);
        // The listener field is still unset, so the connection is not treated as the client's own
        // and the state stays SERVER.
        disconnect.invoke(connection, class_2561.method_43470("bye"), new CallbackInfo("disconnect", true));
        assertEquals(Game.SERVER, NetworkState.getGame());
        // Uses the client's own listener, so the second disconnect counts.
        listener.set(connection, GameClient.client().method_1562());
        disconnect.invoke(connection, class_2561.method_43470("bye"), new CallbackInfo("disconnect", true));
        assertEquals(Game.MAIN_MENU, NetworkState.getGame());
        assertEquals(1, events[1]);
        assertTrue(Files.readString(Path.of("src/main/resources/ggplaysintegration.mixins.json")).contains("\"features.apex.MixinConnection\""));
    }
}
