// Stand-in for Minecraft's class_3417 (SoundEvents): the vanilla sounds the project plays.
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_15015 = class_3414.method_47908(class_2960.method_60656("ui.button.click"));
}
