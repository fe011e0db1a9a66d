/*
 * Carries a catalog from server to client: three icon stacks plus categories, each with display
 * data, flags, a release day and species entries that hold forms and aspect strings. The
 * hand-written codec walks this tree depth first and writes each list's size before its elements.
 * The decoder reads the same fields in the same order, so a field added to one lambda must go in
 * at the same spot in the other. register() installs the codec and a receiver that hands the whole
 * packet to ExoticPreviewClient.handleCatalog, and it clears ExoticCatalog on disconnect.
 */
package net.quarovo.apexintegration.packets;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;
import net.quarovo.apexintegration.ServerIntegrationMod;
import net.quarovo.apexintegration.modules.exoticpreview.ExoticCatalog;
import net.quarovo.apexintegration.modules.exoticpreview.ExoticPreviewClient;
import net.quarovo.apexintegration.modules.options.UserOptions;

/**
 * Server → Client catalog for the exotic preview, grouped into categories of species entries.
 *
 * <p>On receipt the catalog is handed to {@link ExoticPreviewClient}.
 */
public record ExoticCatalogPacket(
        class_1799 tabIcon,
        class_1799 shinyIcon,
        class_1799 formIcon,
        List<Category> categories) implements class_8710 {

    public static final class_8710.class_9154<ExoticCatalogPacket> TYPE =
            new class_8710.class_9154<>(class_2960.method_43902("apexintegration", "exotic_catalog"));

    /**
     * Write order for each category: id, display name, gradient count and stops, icon, the three
     * flags, release day, then entry count; for each entry: species id, dex number, two flags,
     * form count; for each form: name, label, aspect count and aspects.
     */
    public static final class_9139<class_9129, ExoticCatalogPacket> STREAM_CODEC =
            class_9139.method_56437(
                    (buf, p) -> {
                        class_1799.field_49268.encode(buf, p.tabIcon());
                        class_1799.field_49268.encode(buf, p.shinyIcon());
                        class_1799.field_49268.encode(buf, p.formIcon());
                        buf.method_10804(p.categories.size());
                        for (Category cat : p.categories) {
                            buf.method_10814(cat.id());
                            buf.method_10814(cat.displayName());
                            buf.method_10804(cat.gradient().size());
                            // The decoder reads each stop back with readInt, so this write must
                            // stay a matching four-byte int.
                            for (int stop : cat.gradient()) buf.method_53002(stop);
                            class_1799.field_49268.encode(buf, cat.icon());
                            buf.method_52964(cat.seasonal());
                            buf.method_52964(cat.limited());
                            buf.method_52964(cat.earnable());
                            buf.method_52974(cat.releaseDay());
                            buf.method_10804(cat.entries().size());
                            for (Entry e : cat.entries()) {
                                buf.method_10814(e.speciesId());
                                buf.method_10804(e.dexNumber());
                                buf.method_52964(e.legendary());
                                buf.method_52964(e.rideable());
                                buf.method_10804(e.forms().size());
                                for (Form f : e.forms()) {
                                    buf.method_10814(f.formName());
                                    buf.method_10814(f.formLabel());
                                    buf.method_10804(f.aspects().size());
                                    for (String a : f.aspects()) buf.method_10814(a);
                                }
                            }
                        }
                    },
                    buf -> {
                        class_1799 tabIcon = class_1799.field_49268.decode(buf);
                        class_1799 shinyIcon = class_1799.field_49268.decode(buf);
                        class_1799 formIcon = class_1799.field_49268.decode(buf);
                        int catCount = buf.method_10816();
                        // Capacity comes from initialCapacity rather than the raw count, so a
                        // declared count far above the bytes left does not pre-allocate a huge
                        // list; the loop still runs catCount times and fails once reads pass the
                        // end of the buffer.
                        List<Category> cats = new ArrayList<>(initialCapacity(catCount, buf));
                        for (int i = 0; i < catCount; i++) {
                            String id = buf.method_19772();
                            String displayName = buf.method_19772();
                            int stopCount = buf.method_10816();
                            List<Integer> gradient = new ArrayList<>(initialCapacity(stopCount, buf));
                            for (int s = 0; s < stopCount; s++) gradient.add(buf.readInt());
                            class_1799 icon = class_1799.field_49268.decode(buf);
                            boolean seasonal = buf.readBoolean();
                            boolean limited = buf.readBoolean();
                            boolean earnable = buf.readBoolean();
                            // The release day is copied as a raw long, with no conversion at this
                            // point.
                            long releaseDay = buf.readLong();
                            int entryCount = buf.method_10816();
                            List<Entry> entries = new ArrayList<>(initialCapacity(entryCount, buf));
                            for (int e = 0; e < entryCount; e++) {
                                String speciesId = buf.method_19772();
                                int dexNumber = buf.method_10816();
                                boolean legendary = buf.readBoolean();
                                boolean rideable = buf.readBoolean();
                                int formCount = buf.method_10816();
                                List<Form> forms = new ArrayList<>(initialCapacity(formCount, buf));
                                for (int f = 0; f < formCount; f++) {
                                    String formName = buf.method_19772();
                                    String formLabel = buf.method_19772();
                                    int aspectCount = buf.method_10816();
                                    List<String> aspects = new ArrayList<>(initialCapacity(aspectCount, buf));
                                    for (int a = 0; a < aspectCount; a++) aspects.add(buf.method_19772());
                                    forms.add(new Form(formName, formLabel, aspects));
                                }
                                // Forms, entries and categories are appended in stream order, so
                                // the decoded lists keep the sender's order.
                                entries.add(new Entry(speciesId, dexNumber, legendary, rideable, forms));
                            }
                            cats.add(new Category(id, displayName, gradient, icon, seasonal, limited,
                                    earnable, releaseDay, entries));
                        }
                        return new ExoticCatalogPacket(tabIcon, shinyIcon, formIcon, cats);
                    });

    public static void register() {
        PayloadTypeRegistry.playS2C().register(TYPE, STREAM_CODEC);

        // The receiver is registered after the codec; for each packet it logs the category count
        // in debug mode, then passes the full packet, icons included, to
        // ExoticPreviewClient.handleCatalog.
        ClientPlayNetworking.registerGlobalReceiver(TYPE, (payload, context) -> {
            if (UserOptions.getMisc().isDebugMode()) {
                ServerIntegrationMod.getLogger().info(
                        "[GGPLAYS] Received ExoticCatalogPacket: " + payload.categories().size() + " categories");
            }
            ExoticPreviewClient.handleCatalog(payload);
        });

        // Drop the catalog when disconnecting.
        ClientPlayConnectionEvents.DISCONNECT.register((h, c) -> ExoticCatalog.clear());
    }

    /**
     * Returning TYPE ties this payload to the codec and receiver registered under the same id.
     */
    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }

    /** Every encoded element takes at least one byte, so the remaining bytes bound the element count. */
    private static int initialCapacity(int count, class_9129 buf) {
        // Example: a declared count of 1000000 with 40 readable bytes gives a capacity of 40, and
        // a count of 3 with 40 bytes gives 3; a negative count passes through Math.min and makes
        // the ArrayList constructor throw.
        return Math.min(count, buf.readableBytes());
    }

    /** One form of a species, with its label and the aspects that select it. */
    public record Form(String formName, String formLabel, List<String> aspects) {}

    /**
     * The components are in the same order the codec writes them: species id, dex number,
     * legendary, rideable, forms.
     */
    public record Entry(String speciesId, int dexNumber, boolean legendary, boolean rideable, List<Form> forms) {}

    /**
     * The components are in the codec's write order: id, display name, gradient, icon, seasonal,
     * limited, earnable, releaseDay, entries.
     */
    public record Category(
            String id,
            String displayName,
            List<Integer> gradient,
            class_1799 icon,
            boolean seasonal,
            boolean limited,
            boolean earnable,
            long releaseDay,
            List<Entry> entries) {}
}
