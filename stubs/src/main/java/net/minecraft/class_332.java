// Stand-in for Minecraft's class_332 (DrawContext), for builds and tests without the game.
// Draws nothing; records the strings it is asked to draw, in order, in `strings`.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class class_332 {
    public final List<String> strings = new ArrayList<>();
    private final class_4587 matrices = new class_4587();
    private final class_4597.class_4598 consumers = new class_4597.class_4598();

    /**
     * Returns only the text's width, where the game's text drawing returns the x just past the
     * drawn text.
     */
    private int record(class_327 font, String s) {
        strings.add(s);
        return font.method_1727(s);
    }

    public class_4587 method_51448() {
        return matrices;
    }

    public class_4597.class_4598 method_51450() {
        return consumers;
    }

    public void method_51452() {
    }

    public int method_25303(class_327 font, String text, int x, int y, int color) {
        return record(font, text);
    }

    public int method_51433(class_327 font, String text, int x, int y, int color, boolean shadow) {
        return record(font, text);
    }

    public int method_27535(class_327 font, class_2561 text, int x, int y, int color) {
        return record(font, text.getString());
    }

    public int method_51439(class_327 font, class_2561 text, int x, int y, int color, boolean shadow) {
        return record(font, text.getString());
    }

    public int method_51430(class_327 font, class_5481 text, int x, int y, int color, boolean shadow) {
        return record(font, class_327.string(text));
    }

    public void method_27534(class_327 font, class_2561 text, int centerX, int y, int color) {
        record(font, text.getString());
    }

    public void method_51437(class_327 font, List<class_2561> lines, Optional<?> data, int x, int y) {
        for (class_2561 line : lines) record(font, line.getString());
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
    }

    public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
    }

    public void method_25291(class_2960 texture, int x, int y, int z, float u, float v, int width, int height, int textureWidth, int textureHeight) {
    }

    public void method_51427(class_1799 stack, int x, int y) {
    }

    public void method_51423(class_1309 entity, class_1799 stack, int x, int y, int seed) {
    }

    /**
     * The shader color is ignored, so it does not carry over to later drawing as it does in the
     * game.
     */
    public void method_51422(float red, float green, float blue, float alpha) {
    }

    public void method_44379(int x1, int y1, int x2, int y2) {
    }

    public void method_44380() {
    }
}
