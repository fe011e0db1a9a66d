// Stand-in for YACL's EnumControllerBuilder (cycles an enum's constants), for builds and tests without the mod.
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

public final class EnumControllerBuilder<E extends Enum<E>> implements ControllerBuilder<E> {
    private final Option<E> option;
    private Class<E> enumClass;

    private EnumControllerBuilder(Option<E> option) {
        this.option = option;
    }

    public static <E extends Enum<E>> EnumControllerBuilder<E> create(Option<E> option) {
        return new EnumControllerBuilder<>(option);
    }

    public EnumControllerBuilder<E> enumClass(Class<E> enumClass) {
        this.enumClass = enumClass;
        return this;
    }

    public Option<E> option() { return option; }

    /** What a click does: moves the pending value to the next constant, wrapping around. */
    public void cycle() {
        E[] values = enumClass.getEnumConstants();
        E current = option.pendingValue();
        option.requestSet(values[current == null ? 0 : (current.ordinal() + 1) % values.length]);
    }
}
