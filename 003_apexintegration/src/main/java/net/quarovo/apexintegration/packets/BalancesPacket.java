package net.quarovo.apexintegration.packets;

import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_8824;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;
import net.quarovo.apexintegration.ServerIntegrationMod;
import net.quarovo.apexintegration.modules.inventory.BalanceCache;
import net.quarovo.apexintegration.modules.options.UserOptions;

/**
 * Server → Client sync of player currency balances.
 *
 * The body is a map of currency name to its display text. The client merges these into
 * {@link BalanceCache}.
 */
public record BalancesPacket(Map<String, class_2561> balances) implements class_8710 {
    /**
     * The id "apexintegration:balances" identifies this payload on the wire. The server must send
     * under the same id, or the payload is not recognised.
     */
    public static final class_8710.class_9154<BalancesPacket> TYPE =
            new class_8710.class_9154<>(class_2960.method_43902("apexintegration", "balances"));

    // Map codec backed by a LinkedHashMap so entries keep the order they were sent in;
    // values go through the text packet codec.
    public static final class_9139<class_9129, BalancesPacket> STREAM_CODEC =
            class_9139.method_56434(
                    class_9135.method_56377(LinkedHashMap::new,
                            class_9135.field_48554,
                            class_8824.field_48540),
                    BalancesPacket::balances,
                    BalancesPacket::new
            );

    /**
     * Call once per client. It registers the codec and receiver, and without them incoming
     * balances cannot be decoded.
     */
    public static void register() {
        PayloadTypeRegistry.playS2C().register(TYPE, STREAM_CODEC);

        ClientPlayNetworking.registerGlobalReceiver(TYPE, (payload, context) -> {
            if (UserOptions.getMisc().isDebugMode()) {
                ServerIntegrationMod.getLogger().info(
                        "[GGPLAYS] Received BalancesPacket: " + payload.balances().keySet());
            }
            // Received entries are merged into the cache, not swapped in wholesale. Only a
            // disconnect empties it.
            BalanceCache.update(payload.balances());
        });

        // Clear any stale balances on disconnect so they don't leak into the next world session.
        ClientPlayConnectionEvents.DISCONNECT.register((h, c) -> {
            BalanceCache.clear();
        });
    }

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
