/*
 * Carries a map of string keys to string values from server to client and merges it into the mod's
 * shared emoji map. register() installs the server-to-client codec first and then a global
 * receiver. On each packet the receiver logs the decoded map when debug mode is on, then copies it
 * into the map returned by ServerIntegrationMod.getEmojis().
 */
package net.quarovo.apexintegration.packets;

import io.netty.buffer.ByteBuf;

import java.util.HashMap;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;
import net.quarovo.apexintegration.ServerIntegrationMod;
import net.quarovo.apexintegration.modules.options.UserOptions;

public record EmojiListPacket(HashMap<String, String> emojis) implements class_8710 {
    public static final class_8710.class_9154<EmojiListPacket> TYPE = new class_8710.class_9154<>(class_2960.method_43902("apexintegration", "emojis"));
    /**
     * The map codec uses strings for both keys and values and rebuilds a HashMap on decode, so the
     * received entries keep no order.
     */
    public static final class_9139<ByteBuf, EmojiListPacket> STREAM_CODEC = class_9139.method_56434(
            class_9135.method_56377(HashMap::new, class_9135.field_48554, class_9135.field_48554), EmojiListPacket::emojis,
            EmojiListPacket::new
    );

    public static void register(){
        PayloadTypeRegistry.playS2C().register(TYPE, STREAM_CODEC);

        ClientPlayNetworking.registerGlobalReceiver(TYPE, (emojiListPacket, context) -> {
            if(UserOptions.getMisc().isDebugMode()){
                ServerIntegrationMod.getLogger().info("[GGPLAYS] Decoded EmojiListPacket: " + emojiListPacket.emojis());
            }
            // putAll overwrites values for keys already present and leaves untouched any keys the
            // packet omits, so several packets add up in one map.
            ServerIntegrationMod.getEmojis().putAll(emojiListPacket.emojis());
        });
    }

    /**
     * Returning TYPE ties this payload to the codec and receiver registered under the same id.
     */
    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
