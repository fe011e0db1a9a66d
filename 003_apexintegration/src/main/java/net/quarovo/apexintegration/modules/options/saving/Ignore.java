package net.quarovo.apexintegration.modules.options.saving;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a field to be excluded from serializing.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Ignore { }
