/*
 * On client start this refreshes resource packs, registers a key binding and the packet handlers,
 * then hooks two events. Joining a server whose address contains apexcobblemon or localhost runs
 * onJoinApex. At the end of each client tick, openPCKey is polled to send a "pc" command.
 * onJoinApex sets ApexState to Game.SERVER, fires JOIN_NETWORK and sends an EnvironmentPacket with
 * mod ids and version information. Discord presence, launcher detection, pack cleanup and memory
 * warnings are started last.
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
import net.quarovo.apexintegration.models.state.ApexState;
import net.quarovo.apexintegration.models.state.Game;
import net.quarovo.apexintegration.modules.discord.DiscordPresenceUpdator;
import net.quarovo.apexintegration.modules.launchers.LauncherDetector;
import net.quarovo.apexintegration.modules.memory.MemoryWarnings;
import net.quarovo.apexintegration.packets.BalancesPacket;
import net.quarovo.apexintegration.packets.EmojiListPacket;
import net.quarovo.apexintegration.packets.EnvironmentPacket;
import net.quarovo.apexintegration.packets.PresencePacket;
import net.quarovo.apexintegration.packets.nameplate.NameplatesInitPacket;
import net.quarovo.apexintegration.packets.nameplate.NameplatesRemovePacket;
import net.quarovo.apexintegration.packets.nameplate.NameplatesUpdatePacket;
import net.quarovo.apexintegration.utils.ResourcePackCleaner;
import net.quarovo.apexintegration.utils.ResourcePackUpdater;
import net.quarovo.apexintegration.utils.Utils;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class ApexIntegrationClient implements ClientModInitializer {

    /**
     * Static so the tick handler can poll it; it stays null until onInitializeClient assigns the
     * registered binding.
     */
    public static class_304 openPCKey;

    @Override
    public void onInitializeClient() {
        ResourcePackUpdater.updateResourcePacks();

        // Registered under the apexintegration key category with P as the default key; the value
        // KeyBindingHelper returns is the one stored and polled.
        openPCKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.apexintegration.openpc",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_P,
                "category.apexintegration.keys"
        ));

        // All seven registrations share one try, so a throw from one skips every register call
        // after it, while the rest of initialization still runs.
        try {
            EnvironmentPacket.register();
            EmojiListPacket.register();
            PresencePacket.register();
            BalancesPacket.register();
            NameplatesInitPacket.register();
            NameplatesUpdatePacket.register();
            NameplatesRemovePacket.register();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        ClientPlayConnectionEvents.JOIN.register((handler, sender, client) -> {
            // Matching is a lowercase substring test on field_3761, so an address containing
            // localhost also counts; the null check skips joins where method_45734() returns null.
            if (handler.method_45734() != null && (handler.method_45734().field_3761.toLowerCase().contains("apexcobblemon")
                    || handler.method_45734().field_3761.toLowerCase().contains("localhost"))) {
                onJoinApex(Utils.isProductionNetwork(handler.method_45734().field_3761.toLowerCase()));
            }
        });

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Returning early keeps the key poll and the command send from using a null
            // field_1724.
            if (client.field_1724 == null) {
                return;
            }

            if (openPCKey.method_1436()) {
                client.field_1724.field_3944.method_45730("pc");
            }
        });

        DiscordPresenceUpdator.init();
        DiscordPresenceUpdator.create();

        // Loaded during startup, before any join can call onJoinApex, which reads
        // getLauncherType() for the environment string.
        LauncherDetector.INSTANCE.loadLaunchers();

        ResourcePackCleaner.cleanup();

        MemoryWarnings.init();
    }

    public static void onJoinApex(boolean isProduction) {
        ApexIntegrationMod.getLogger().info("[APEX] Connected to Apex!");
        // State is set before the event fires, so JOIN_NETWORK listeners already see Game.SERVER.
        ApexState.setGame(Game.SERVER);
        NetworkEvents.JOIN_NETWORK.invoker().onEvent();

        // Report installed mods (ids without underscores) and version/modpack/launcher info
        try {
            // Ids containing an underscore are dropped, so an id like "a_b" is not sent; the
            // version string joins three parts with slashes, giving "unknown/unknown/" plus the
            // launcher name when neither version was loaded.
            new EnvironmentPacket(FabricLoader.getInstance().getAllMods().stream()
                    .map(m -> m.getMetadata().getId())
                    .filter(m -> !m.contains("_")).collect(Collectors.toList()),
                    ApexIntegrationMod.VERSION + "/" + ApexIntegrationMod.MODPACK_VERSION + "/" + LauncherDetector.INSTANCE.getLauncherType().getName()
                    ).send();
        } catch (Throwable e) {
            // A failure is only printed, so the join goes on without the environment report.
            e.printStackTrace();
        }
    }
}
