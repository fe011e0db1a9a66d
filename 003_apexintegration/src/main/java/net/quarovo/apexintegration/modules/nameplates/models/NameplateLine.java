/*
 * Holds one nameplate line as JSON text, a background flag and a height, which STREAM_CODEC reads
 * and writes in that order. The constructor parses the JSON at once with
 * class_2561.class_2562.method_10877, passing state from class_310.method_1551().field_1687, so
 * building a line throws NullPointerException while that field is null.
 */
package net.quarovo.apexintegration.modules.nameplates.models;

import io.netty.buffer.ByteBuf;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public class NameplateLine {
    private final String json;
    private final boolean hideBackground;
    private final int height;
    /**
     * Kept out of the codec and out of Java serialization; every decode rebuilds it from json, so
     * text() returns the parsed value without reparsing.
     */
    private final transient class_2561 text;
    public static final class_9139<ByteBuf, NameplateLine> STREAM_CODEC =
            class_9139.method_56436(
                    class_9135.field_48554, NameplateLine::json,
                    class_9135.field_48547, NameplateLine::hideBackground,
                    class_9135.field_49675, NameplateLine::height,
                    NameplateLine::new
            );

    public NameplateLine(String json, boolean hideBackground, int height) {
        this.json = json;
        this.hideBackground = hideBackground;
        this.height = height;
        this.text = class_2561.class_2562.method_10877(json, class_310.method_1551().field_1687.method_30349());
    }

    public class_2561 text() {
        return text;
    }
    public String json() { return json; }
    public boolean hideBackground() {
        return hideBackground;
    }
    public int height() {
        return height;
    }

    @Override
    public String toString() {
        return "NameplateLine{" +
                "json='" + json + '\'' +
                ", hideBackground=" + hideBackground +
                ", height=" + height +
                '}';
    }
}
