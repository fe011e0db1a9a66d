// Stand-in for Minecraft's class_8824 (text codecs); on this wire a text travels as its JSON string.
package net.minecraft;

public class class_8824 {
    public static final class_9139<class_9129, class_2561> field_48540 = class_9139.method_56437(
            (b, t) -> b.method_10814(class_2561.class_2562.method_10867(t, null)),
            b -> class_2561.class_2562.method_10877(b.method_19772(), null));
}
