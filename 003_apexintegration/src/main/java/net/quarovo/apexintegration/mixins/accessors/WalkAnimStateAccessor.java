/*
 * Getter and setter pairs for three float fields of class_8080; each pair names the same field,
 * and Mixin picks read or write from whether the method takes a value.
 */
package net.quarovo.apexintegration.mixins.accessors;

import net.minecraft.class_8080;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_8080.class)
public interface WalkAnimStateAccessor {
    @Accessor("field_42111")
    float getPosition();

    @Accessor("field_42111")
    void setPosition(float value);

    @Accessor("field_42110")
    void setSpeed(float value);

    @Accessor("field_42110")
    float getSpeed();

    @Accessor("field_42109")
    void setSpeedOld(float value);

    @Accessor("field_42109")
    float getSpeedOld();
}
