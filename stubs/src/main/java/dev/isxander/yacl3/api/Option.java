// Stand-in for YACL's Option (one bound setting with a pending value), for builds and tests without the mod.
package dev.isxander.yacl3.api;

import dev.isxander.yacl3.api.controller.ControllerBuilder;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.class_2561;

public final class Option<T> {
    private final class_2561 name;
    private final OptionDescription description;
    private final Binding<T> binding;
    private final ControllerBuilder<T> controller;
    private T pending;

    private Option(Builder<T> b) {
        name = b.name;
        description = b.description;
        binding = b.binding;
        pending = binding.getValue();
        controller = b.controller.apply(this);
    }

    public static <T> Builder<T> createBuilder() {
        return new Builder<>();
    }

    public class_2561 name() { return name; }
    public OptionDescription description() { return description; }
    public Binding<T> binding() { return binding; }
    /**
     * This stub hands back the ControllerBuilder the option was built with, unlike YACL, where
     * controller() gives the Controller built from it.
     */
    public ControllerBuilder<T> controller() { return controller; }
    public T pendingValue() { return pending; }
    public void requestSet(T value) { pending = value; }
    public void requestSetDefault() { pending = binding.defaultValue(); }
    public void forgetPendingValue() { pending = binding.getValue(); }
    public boolean changed() { return !Objects.equals(pending, binding.getValue()); }

    /** Writes the pending value through the binding; true when it differed. */
    public boolean applyValue() {
        if (!changed()) return false;
        binding.setValue(pending);
        return true;
    }

    public static final class Builder<T> {
        private class_2561 name;
        private OptionDescription description = OptionDescription.EMPTY;
        private Function<Option<T>, ControllerBuilder<T>> controller;
        private Binding<T> binding;

        public Builder<T> name(class_2561 name) { this.name = name; return this; }
        public Builder<T> description(OptionDescription description) { this.description = description; return this; }

        public Builder<T> controller(Function<Option<T>, ControllerBuilder<T>> controller) {
            this.controller = controller;
            return this;
        }

        public Builder<T> binding(T defaultValue, Supplier<T> getter, Consumer<T> setter) {
            this.binding = new Binding<>(defaultValue, getter, setter);
            return this;
        }

        public Option<T> build() {
            if (name == null || controller == null || binding == null)
                throw new IllegalStateException("option needs a name, a controller and a binding");
            return new Option<>(this);
        }
    }
}
