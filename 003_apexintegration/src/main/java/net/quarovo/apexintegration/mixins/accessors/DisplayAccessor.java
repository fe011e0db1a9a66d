/*
 * Mixin accessor interface over class_8113 that exposes three of its static class_2940 fields, two
 * typed with Vector3f and one with Integer, as static getters whose bodies Mixin generates when it
 * applies.
 */
package net.quarovo.apexintegration.mixins.accessors;

import net.minecraft.class_2940;
import net.minecraft.class_8113;

import org.joml.Vector3f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_8113.class)
public interface DisplayAccessor {

    @Accessor("field_42401")
    static class_2940<Vector3f> getDATA_TRANSLATION_ID() {
        throw new UnsupportedOperationException();
    }

    @Accessor("field_42402")
    static class_2940<Vector3f> getDATA_SCALE_ID() {
        throw new UnsupportedOperationException();
    }

    @Accessor("field_45114")
    static class_2940<Integer> getDATA_POS_ROT_INTERPOLATION_DURATION_ID() {
        throw new UnsupportedOperationException();
    }
}
