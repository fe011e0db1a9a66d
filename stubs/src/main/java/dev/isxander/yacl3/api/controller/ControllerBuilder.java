// Stand-in for YACL's ControllerBuilder (how an option is edited), for builds and tests without the mod.
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

public interface ControllerBuilder<T> {
    Option<T> option();
}
