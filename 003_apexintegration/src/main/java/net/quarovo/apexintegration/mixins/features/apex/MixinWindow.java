/*
 * Overwrites class_1041.method_24286 so every title change sets the GLFW window field_5187 to a
 * fixed literal, ignoring the argument; it does not read FlavorConfig.WINDOW_TITLE.
 */
package net.quarovo.apexintegration.mixins.features.apex;

import net.minecraft.class_1041;

import org.lwjgl.glfw.GLFW;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(class_1041.class)
public abstract class MixinWindow {
    @Overwrite
    public void method_24286(String string) {
        GLFW.glfwSetWindowTitle(this.field_5187, "Orbit Cobblemon");
    }

    @Final
    @Shadow
    private long field_5187;
}
