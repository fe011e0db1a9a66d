package net.quarovo.apexintegration.packets;

import io.netty.buffer.ByteBuf;

import java.time.Instant;
import java.util.Objects;
import java.util.Optional;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;
import net.quarovo.apexintegration.ServerIntegrationMod;
import net.quarovo.apexintegration.modules.discord.DiscordPresenceUpdator;
import net.quarovo.apexintegration.modules.options.UserOptions;

/**
 * When incoming this ensures the client updates their discord presence
 * @param details details field for the presence
 * @param state state field for the presence
 * @param smallImage smallImage field for the presence
 * @param largeImage largeImage field for the presence
 * @param partySize partySize field for the presence
 * @param startEndTimestamps start and end times in epoch milliseconds, separated by a slash (/).
 *                     <br> e.g. startEpochMS/endEpochMS
 */
public record PresencePacket(String details, String state, String smallImage, String largeImage, String partySize, String startEndTimestamps) implements class_8710 {
    public static final class_8710.class_9154<PresencePacket> TYPE =
            new class_8710.class_9154<>(class_2960.method_43902("apexintegration", "presence"));
    /**
     * Six strings in record order. Decoded fields are never null.
     */
    public static final class_9139<ByteBuf, PresencePacket> STREAM_CODEC =
            class_9139.method_58025(
                    class_9135.field_48554, PresencePacket::details,
                    class_9135.field_48554, PresencePacket::state,
                    class_9135.field_48554, PresencePacket::smallImage,
                    class_9135.field_48554, PresencePacket::largeImage,
                    class_9135.field_48554, PresencePacket::partySize,
                    class_9135.field_48554, PresencePacket::startEndTimestamps,
                    PresencePacket::new
            );

    public static void register() {
        PayloadTypeRegistry.playS2C().register(TYPE, STREAM_CODEC);

        ClientPlayNetworking.registerGlobalReceiver(TYPE, (payload, context) -> {
            if(UserOptions.getMisc().isDebugMode()){
                ServerIntegrationMod.getLogger().info("[GGPLAYS] Received PresencePacket: "+ payload.toString());
            }

            // Any error from the presence update, including Errors, is printed and swallowed, so
            // it does not escape the network handler.
            try{ DiscordPresenceUpdator.updatePacket(payload); }
            catch (Throwable e){ e.printStackTrace(); }
        });
    }

    /**
     * start and end times are part of {@link #startEndTimestamps()}. it's split by a slash /
     * @return start timestamp
     */
    public Optional<Instant> startTimestamp(){
        // split drops trailing empty parts, so "1000/" gives ["1000"] and "" gives [""]. A part
        // that is not a number makes parseLong throw.
        String[] timestamps = startEndTimestamps.split("/");
        // An empty start or "0" means no start time.
        if(timestamps[0].isEmpty() || timestamps[0].equalsIgnoreCase("0")) return Optional.empty();
        return Optional.of(Instant.ofEpochMilli(Long.parseLong(timestamps[0])));
    }

    /**
     * start and end times are part of {@link #startEndTimestamps()}. it's split by a slash /
     * @return end timestamp
     */
    public Optional<Instant> endTimestamp(){
        String[] timestamps = startEndTimestamps.split("/");
        // An end exists only with exactly two parts. "1000" and "1000/2000/3000" both give no end,
        // and "1000/0" means no end either.
        if(timestamps.length != 2 || timestamps[1].isEmpty() || timestamps[1].equalsIgnoreCase("0")) return Optional.empty();
        return Optional.of(Instant.ofEpochMilli(Long.parseLong(timestamps[1])));
    }

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }

    @Override
    public boolean equals(Object obj) {
        // startEndTimestamps is left out, so packets that differ only in their times compare
        // equal.
        if(obj instanceof PresencePacket other) {
            return Objects.equals(this.state(), other.state()) &&
                    Objects.equals(this.details(), other.details()) &&
                    Objects.equals(this.partySize(), other.partySize()) &&
                    Objects.equals(this.smallImage(), other.smallImage()) &&
                    Objects.equals(this.largeImage(), other.largeImage());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same five fields as equals, which keeps equal packets hashing alike.
        return Objects.hash(details, state, smallImage, largeImage, partySize);
    }

    @Override
    public String toString() {
        // Unlike equals, this does include the timestamps.
        return "PresencePacket{" +
                "details='" + details + '\'' +
                ", state='" + state + '\'' +
                ", smallImage='" + smallImage + '\'' +
                ", largeImage='" + largeImage + '\'' +
                ", partySize='" + partySize + '\'' +
                ", startEndTimestamps='" + startEndTimestamps + '\'' +
                '}';
    }
}
