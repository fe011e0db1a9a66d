// Stand-in for Minecraft's class_5250 (MutableText): literal or translatable content, a style and siblings.
package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class class_5250 implements class_2561 {
    private static final Pattern ARG = Pattern.compile("%(?:(\\d+)\\$)?([s%])");
    final String literal, key; // a translatable text's literal is its fallback
    final Object[] args;
    private class_2583 style = class_2583.field_24360;
    private final List<class_2561> siblings = new ArrayList<>();

    class_5250(String literal, String key, Object[] args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    @Override public class_2583 method_10866() { return style; }

    @Override public List<class_2561> method_10855() { return siblings; }

    @Override public String getString() {
        StringBuilder sb = new StringBuilder(key == null ? literal : translate());
        for (class_2561 s : siblings) sb.append(s.getString());
        return sb.toString();
    }

    @Override public class_5481 method_30937() { return v -> visit(v, class_2583.field_24360, new int[1]); }

    // Visits own characters with the style merged onto the parent's, then the siblings.
    private boolean visit(class_5224 v, class_2583 parent, int[] index) {
        class_2583 s = style.method_27702(parent);
        String own = key == null ? literal : translate();
        for (int i = 0; i < own.length(); i += Character.charCount(own.codePointAt(i)))
            if (!v.accept(index[0]++, s, own.codePointAt(i))) return false;
        // A sibling of any other text type is visited as plain text of its string, which drops its
        // styles; the game visits any text with its own styles.
        for (class_2561 t : siblings)
            if (!(t instanceof class_5250 m ? m.visit(v, s, index) : class_2561.method_43470(t.getString()).visit(v, s, index)))
                return false;
        return true;
    }

    // Fills %s and %1$s from the args; "%%" is a percent sign.
    private String translate() {
        Matcher m = ARG.matcher(class_2477.method_10517().method_4679(key, literal == null ? key : literal));
        StringBuilder sb = new StringBuilder();
        int next = 0;
        while (m.find()) {
            String r;
            if (m.group(2).equals("%")) r = "%";
            else {
                int i = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++;
                // An index past the args keeps its placeholder here while the other placeholders
                // are still filled, whereas the game shows such a format as its raw string. Text
                // args are flattened to plain strings, losing the styles the game keeps.
                r = i < args.length ? (args[i] instanceof class_2561 t ? t.getString() : String.valueOf(args[i])) : m.group();
            }
            m.appendReplacement(sb, Matcher.quoteReplacement(r));
        }
        return m.appendTail(sb).toString();
    }

    @Override public class_5250 method_27661() {
        class_5250 c = new class_5250(literal, key, args).method_10862(style);
        c.siblings.addAll(siblings);
        return c;
    }

    public class_5250 method_10862(class_2583 s) {
        style = s;
        return this;
    }

    public class_5250 method_27696(class_2583 s) { return method_10862(s.method_27702(style)); }

    public class_5250 method_27692(class_124 f) { return method_10862(style.method_27706(f)); }

    public class_5250 method_54663(int rgb) { return method_10862(style.method_36139(rgb)); }

    public class_5250 method_10852(class_2561 t) {
        siblings.add(t);
        return this;
    }

    @Override public boolean equals(Object o) {
        return o instanceof class_5250 t && Objects.equals(literal, t.literal) && Objects.equals(key, t.key)
                && Arrays.equals(args, t.args) && style.equals(t.style) && siblings.equals(t.siblings);
    }

    @Override public int hashCode() { return Objects.hash(literal, key, Arrays.hashCode(args), style, siblings); }

    @Override public String toString() { return getString(); }
}
