// Stand-in for YACL's TickBoxControllerBuilder (a boolean check box), for builds and tests without the mod.
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

public record TickBoxControllerBuilder(Option<Boolean> option) implements ControllerBuilder<Boolean> {
    public static TickBoxControllerBuilder create(Option<Boolean> option) {
        return new TickBoxControllerBuilder(option);
    }

    /** What a click does: flips the pending value. */
    public void toggle() {
        option.requestSet(!Boolean.TRUE.equals(option.pendingValue()));
    }
}
