/*
 * Opens class_4717 internals: a static invoker for method_23930, which maps a String to an int,
 * and getters for fields field_21612 and field_21607, reached by casting a class_4717 instance to
 * this interface.
 */
package net.quarovo.apexintegration.mixins.accessors;

import java.util.List;

import net.minecraft.class_4717;
import net.minecraft.class_5481;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_4717.class)
public interface ICommandSuggestions {
    @Invoker("method_23930")
    static int invokeGetLastWordIndex(String input) { return 0; }

    @Accessor("field_21612")
    class_4717.class_464 suggestions();

    @Accessor("field_21607")
    List<class_5481> commandUsage();
}
