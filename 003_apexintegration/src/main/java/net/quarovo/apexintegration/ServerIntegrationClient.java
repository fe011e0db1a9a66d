/*
 * Client-side startup: when the client loads, it prepares resource packs, registers a key binding
 * and packet handlers, hooks the join and end-of-tick events, and starts the Discord, launcher,
 * cleanup and memory modules. The join hook passes a server on to onJoinNetwork only when its
 * address passes Utils.isNetworkAddress. onJoinNetwork then records the SERVER state, fires
 * JOIN_NETWORK and reports the installed mods to the server. openPCKey is the state shared between
 * key registration and the tick hook.
 */
package net.quarovo.apexintegration;

import java.util.stream.Collectors;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_304;
import net.minecraft.class_3675;
import net.quarovo.apexintegration.models.NetworkEvents;
import net.quarovo.apexintegration.models.state.Game;
import net.quarovo.apexintegration.models.state.NetworkState;
import net.quarovo.apexintegration.modules.discord.DiscordPresenceUpdator;
import net.quarovo.apexintegration.modules.launchers.LauncherDetector;
import net.quarovo.apexintegration.modules.memory.MemoryWarnings;
import net.quarovo.apexintegration.packets.BalancesPacket;
import net.quarovo.apexintegration.packets.EmojiListPacket;
import net.quarovo.apexintegration.packets.EnvironmentPacket;
import net.quarovo.apexintegration.packets.ExoticCatalogPacket;
import net.quarovo.apexintegration.packets.ExoticPreviewOpenPacket;
import net.quarovo.apexintegration.packets.PresencePacket;
import net.quarovo.apexintegration.packets.nameplate.NameplatesInitPacket;
import net.quarovo.apexintegration.packets.nameplate.NameplatesRemovePacket;
import net.quarovo.apexintegration.packets.nameplate.NameplatesUpdatePacket;
import net.quarovo.apexintegration.utils.ResourcePackCleaner;
import net.quarovo.apexintegration.utils.ResourcePackUpdater;
import net.quarovo.apexintegration.utils.Utils;

import org.lwjgl.glfw.GLFW;

/**
 * Environment(CLIENT) marks the class as client-only for Fabric Loader, so common code that also
 * runs on a dedicated server must not reference it.
 */
@Environment(EnvType.CLIENT)
public class ServerIntegrationClient implements ClientModInitializer {

    /* Keybinds */
    public static class_304 openPCKey;

    @Override
    public void onInitializeClient() {
        // Update resource packs
        ResourcePackUpdater.updateResourcePacks();

        // Keybind to open the PC (defaults to P)
        openPCKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.ggplaysintegration.openpc",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_P,
                "category.apexintegration.keys"
        ));

        // Packets
        try {
            // One try covers every registration, so a throw from any call skips the ones after it;
            // the catch prints the trace and lets the rest of startup continue.
            EnvironmentPacket.register();
            EmojiListPacket.register();
            PresencePacket.register();
            BalancesPacket.register();
            NameplatesInitPacket.register();
            NameplatesUpdatePacket.register();
            NameplatesRemovePacket.register();
            ExoticCatalogPacket.register();
            ExoticPreviewOpenPacket.register();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        ClientPlayConnectionEvents.JOIN.register((clientPlayNetworkHandler, packetSender, minecraftClient) -> {
            // check on join if server is on network
            if (clientPlayNetworkHandler.method_45734() == null ||
                !Utils.isNetworkAddress(clientPlayNetworkHandler.method_45734().field_3761))
                return;

            // isNetworkAddress above receives the address as stored, while isProductionNetwork
            // receives it lowercased.
            boolean isProduction = Utils.isProductionNetwork(clientPlayNetworkHandler.method_45734().field_3761.toLowerCase());
            ServerIntegrationClient.onJoinNetwork(isProduction);
        });

        // Listen for keybind
        ClientTickEvents.END_CLIENT_TICK.register(minecraftClient -> {
            // Ticks with a null field_1724 return early because the command below is sent through
            // that object.
            if (minecraftClient.field_1724 == null)
                return;

            // The return ends this tick's work after sending the command "pc", so any check added
            // below it would not run on that tick.
            if (openPCKey.method_1436()) {
                minecraftClient.field_1724.field_3944.method_45730("pc");
                return;
            }

        });

        // Handle Discord presence
        DiscordPresenceUpdator.init();
        DiscordPresenceUpdator.create();

        // Load installed launchers
        LauncherDetector.INSTANCE.loadLaunchers();

        // Clean up old resource packs
        ResourcePackCleaner.cleanup();

        // Memory warnings
        MemoryWarnings.init();
    }

    public static void onJoinNetwork(boolean isProduction) {
        // Log the connection
        ServerIntegrationMod.getLogger().info(FlavorConfig.LOG_PREFIX
                + "Connected to " + FlavorConfig.SHORT_NAME + "!");

        // The state is set before the event fires so JOIN_NETWORK listeners that read NetworkState
        // already see Game.SERVER.
        NetworkState.setGame(Game.SERVER);
        NetworkEvents.JOIN_NETWORK.invoker().onEvent();

        // The mod list keeps only ids without an underscore, e.g. [fabric-api, some_mod] becomes
        // [fabric-api]. The second argument joins three values with slashes, e.g. VERSION 1.0.0,
        // MODPACK_VERSION unknown and launcher name L give "1.0.0/unknown/L".
        try {
            // Send the client's mod list and versions to the server
            EnvironmentPacket packet = new EnvironmentPacket(
                    FabricLoader.getInstance().getAllMods().stream()
                            .map(m -> m.getMetadata().getId())
                            // Skip mod ids containing an underscore
                            .filter(m -> !m.contains("_"))
                            .collect(Collectors.toList()),
                    ServerIntegrationMod.VERSION + "/" + ServerIntegrationMod.MODPACK_VERSION
                            + "/" + LauncherDetector.INSTANCE.getLauncherType().getName()
            );

            packet.send();
        } catch (Throwable throwable) {
            // Any failure building or sending the packet is printed and swallowed, so the join
            // goes on and JOIN_NETWORK has already fired.
            throwable.printStackTrace();
        }
    }
}
