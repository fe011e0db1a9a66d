package net.quarovo.apexintegration.mixins.accessors;

import net.minecraft.class_465;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_465.class)
public interface ContainerScreenAccessor {
    /**
     * The container's left and top corner on screen, and its width.
     */
    @Accessor("field_2776")
    int getLeftPos();

    @Accessor("field_2800")
    int getTopPos();

    @Accessor("field_2792")
    int getImageWidth();
}
