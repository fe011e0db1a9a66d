// Stand-in for Minecraft's class_1109 (PositionedSoundInstance): a sound to play, with pitch and volume.
package net.minecraft;

public record class_1109(class_3414 sound, float pitch, float volume) {
    public static class_1109 method_4757(class_3414 sound, float pitch, float volume) { return new class_1109(sound, pitch, volume); }

    // UI sound at the quiet default volume.
    public static class_1109 method_47978(class_3414 sound, float pitch) { return new class_1109(sound, pitch, 0.25F); }
}
