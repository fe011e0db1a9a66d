/*
 * Holds the cosmetic toggles, all true by default, and builds a yacl3 category whose tick boxes
 * edit this object's fields through lambdas. A static defaults instance supplies each option's
 * reset value.
 */
package net.quarovo.apexintegration.modules.options.categories;

import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.controller.TickBoxControllerBuilder;

import net.minecraft.class_2561;
import net.quarovo.apexintegration.modules.options.saving.Ignore;

public class CosmeticsOptions implements OptionsCategory{

    /**
     * Built from the same field initialisers, so its values equal the defaults; getCategory reads
     * from it but binds only to the instance it runs on.
     */
    @Ignore private static final CosmeticsOptions defaults = new CosmeticsOptions();

    boolean showPlayerPreview = true, showOnHover = true, showInGames = true;

    public boolean isShowPlayerPreview () { return showPlayerPreview; }
    public boolean isShowOnHover () { return showOnHover; }
    public boolean isShowInGames () { return showInGames; }

    @Override
    public ConfigCategory getCategory() {
        // binding takes the default, then a getter and a setter that capture this, so changes made
        // in the screen land in this object's fields.
        Option<Boolean> showPreviewOption = Option.<Boolean>createBuilder()
                .name(class_2561.method_43471("text.autoconfig.apexintegration.option.showPlayerPreview"))
                .controller(TickBoxControllerBuilder::create)
                .binding(defaults.showPlayerPreview, () -> showPlayerPreview, value -> showPlayerPreview = value)
                .build();
        Option<Boolean> showHoverOption = Option.<Boolean>createBuilder()
                .name(class_2561.method_43471("text.autoconfig.apexintegration.option.showOnHover"))
                .controller(TickBoxControllerBuilder::create)
                .binding(defaults.showOnHover, () -> showOnHover, value -> showOnHover = value)
                .build();

        return ConfigCategory.createBuilder()
                .name(class_2561.method_43471("text.autoconfig.apexintegration.category.cosmetics"))
                .option(showPreviewOption)
                .option(showHoverOption)
                .build();
    }
}
