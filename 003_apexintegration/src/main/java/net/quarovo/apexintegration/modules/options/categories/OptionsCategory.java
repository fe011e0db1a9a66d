/*
 * Implemented by each settings class to build its yacl3 ConfigCategory.
 */
package net.quarovo.apexintegration.modules.options.categories;

import dev.isxander.yacl3.api.ConfigCategory;

public interface OptionsCategory {
    ConfigCategory getCategory();
}
