// Stand-in for Minecraft's dedicated server: starts the server-side mods and lets hosts and tests drive players.
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import net.fabricmc.api.DedicatedServerModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public final class DedicatedServer {
    public static final MinecraftServer SERVER = new MinecraftServer();
    private static final Map<class_3222, Set<class_2960>> CHANNELS = new HashMap<>();
    private static final Map<class_3222, List<class_8710>> SENT = new HashMap<>();

    public static void main(String[] args) {
        start();
        for (int i = 0; i < 3; i++) tick();
        System.out.println("Stopping the server");
    }

    /** Creates and calls the "main" then "server" entrypoints of every fabric.mod.json, as Fabric does. */
    public static void start() {
        FabricLoader loader = FabricLoader.getInstance();
        loader.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        loader.getEntrypoints("server", DedicatedServerModInitializer.class).forEach(DedicatedServerModInitializer::onInitializeServer);
    }

    /** One server tick: runs the queued tasks. */
    public static void tick() {
        SERVER.tick();
    }

    /** Joins the player, whose client declares the given packet channels. */
    public static <P extends class_3222> P addPlayer(P player, class_2960... channels) {
        CHANNELS.put(player, new HashSet<>(List.of(channels)));
        return player;
    }

    /** A packet the player's client sent. */
    public static void receive(ServerPlayer player, class_2960 id, byte[] bytes) {
        ServerPlayNetworking.receive(SERVER, player, id, bytes);
    }

    public static Set<class_2960> channels(class_3222 player) {
        return CHANNELS.getOrDefault(player, Set.of());
    }

    /** What the player's client received, decoded, in order. */
    public static List<class_8710> sent(class_3222 player) {
        return SENT.computeIfAbsent(player, p -> new ArrayList<>());
    }
}
