/*
 * Exposes the static class_2940<Byte> field field_42424 of class_8113.class_8122 through a static
 * getter whose body Mixin generates.
 */
package net.quarovo.apexintegration.mixins.accessors;

import net.minecraft.class_2940;
import net.minecraft.class_8113;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_8113.class_8122.class)
public interface DisplayEntityAccessor {

    @Accessor("field_42424")
    static class_2940<Byte> getDATA_ITEM_DISPLAY_ID() {
        throw new UnsupportedOperationException();
    }
}
