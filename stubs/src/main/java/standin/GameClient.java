// Stand-in for the Minecraft game client: starts the client-side mods and lets hosts and tests drive the game as a player does.
package standin;

import java.net.InetSocketAddress;
import java.util.List;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1109;
import net.minecraft.class_1132;
import net.minecraft.class_2535;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_370;
import net.minecraft.class_3675;
import net.minecraft.class_437;
import net.minecraft.class_442;
import net.minecraft.class_5321;
import net.minecraft.class_634;
import net.minecraft.class_638;
import net.minecraft.class_642;
import net.minecraft.class_746;

public final class GameClient {
    private static boolean started;

    private GameClient() {
    }

    public static void main(String[] args) {
        start();
        showTitleScreen();
        for (int i = 0; i < 5; i++) tick();
        System.out.println("Stopping the game client");
        System.exit(0);
    }

    /** Creates and calls the "main" then "client" entrypoints of every fabric.mod.json, as Fabric does (once per JVM). */
    public static synchronized class_310 start() {
        class_310 client = client();
        if (started) return client;
        started = true;
        FabricLoader loader = FabricLoader.getInstance();
        loader.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        loader.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        return client;
    }

    public static class_310 client() {
        return class_310.method_1551();
    }

    public static void tick() {
        client().tick();
    }

    public static void tick(int times) {
        for (int i = 0; i < times; i++) tick();
    }

    public static void showTitleScreen() {
        openScreen(new class_442());
    }

    /** Connects to a multiplayer server ("host" or "host:port"): sets the connection, handler, player and world, then fires JOIN. */
    public static class_634 join(String address) {
        int colon = address.lastIndexOf(':');
        String host = colon < 0 ? address : address.substring(0, colon);
        int port = colon < 0 ? 25565 : Integer.parseInt(address.substring(colon + 1));
        return connect(new class_2535(InetSocketAddress.createUnresolved(host, port)), new class_642("Minecraft Server", address, class_642.class_8678.field_45611), null);
    }

    /** Opens a singleplayer world: the integrated server, no server entry, then fires JOIN. */
    public static class_634 singleplayer() {
        return connect(new class_2535(null), null, new class_1132());
    }

    private static class_634 connect(class_2535 connection, class_642 entry, class_1132 server) {
        class_310 client = client();
        if (client.networkHandler != null) disconnect();
        class_634 handler = new class_634(connection, entry);
        client.networkHandler = handler;
        client.serverEntry = entry;
        client.server = server;
        client.field_1687 = new class_638(new class_5321<>(class_2960.method_60656("dimension"), class_2960.method_60656("overworld")));
        client.field_1724 = new class_746();
        client.field_1724.field_3944 = handler;
        client.method_1507(null);
        ClientPlayConnectionEvents.JOIN.invoker().onPlayReady(handler, ClientPlayNetworking::send, client);
        return handler;
    }

    /** Leaves the server: closes the connection, fires DISCONNECT, and goes back to the title screen. */
    public static void disconnect() {
        class_310 client = client();
        class_634 handler = client.networkHandler;
        if (handler == null) return;
        handler.method_48296().method_10747(class_2561.method_43471("disconnect.quitting"));
        ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(handler, client);
        client.networkHandler = null;
        client.serverEntry = null;
        client.server = null;
        client.field_1724 = null;
        client.field_1687 = null;
        client.method_1507(null);
    }

    /** A key press (GLFW key code): goes to the open screen, else presses the key bindings bound to it. */
    public static void pressKey(int key) {
        class_437 screen = screen();
        if (screen != null) {
            screen.method_25404(key, 0, 0);
            return;
        }
        for (class_304 binding : class_304.REGISTERED)
            if (binding.key.type() == class_3675.class_307.field_1668 && binding.key.code() == key) binding.press();
    }

    public static void openScreen(class_437 screen) {
        client().method_1507(screen);
    }

    public static class_437 screen() {
        return client().field_1755;
    }

    /** Moves the mouse there (one frame), then presses and releases the button. */
    public static boolean click(double x, double y, int button) {
        render((int) x, (int) y);
        boolean used = screen().method_25402(x, y, button);
        if (screen() != null) screen().method_25406(x, y, button);
        return used;
    }

    public static boolean click(double x, double y) {
        return click(x, y, 0);
    }

    public static void type(String text) {
        for (char c : text.toCharArray()) screen().method_25400(c, 0);
    }

    public static boolean scroll(double x, double y, double amount) {
        return screen().method_25401(x, y, 0, amount);
    }

    /** Renders the open screen once; the result holds the strings it drew. */
    public static class_332 render(int mouseX, int mouseY) {
        class_332 context = new class_332();
        if (screen() != null) screen().method_25394(context, mouseX, mouseY, 0);
        return context;
    }

    public static List<String> commands() {
        return class_634.COMMANDS;
    }

    public static List<class_1109> sounds() {
        return client().method_1483().played;
    }

    public static List<class_370> toasts() {
        return client().method_1566().shown;
    }

    public static List<class_2561> chat() {
        return client().method_44714().messages;
    }

    /** Clears the records (commands, sounds, toasts, chat messages, sent payloads). */
    public static void clearRecords() {
        commands().clear();
        sounds().clear();
        toasts().clear();
        chat().clear();
        ClientPlayNetworking.SENT.clear();
    }
}
