/*
 * Holds four Discord presence flags, all true by default, as public fields, and exposes them as
 * tick boxes in a yacl3 category. The master discordPresence toggle sits at the top level, while
 * the three display flags sit in a group that opens expanded. Every option pairs a name key with a
 * tooltip key ending in .@Tooltip, and takes its reset value from the static defaults instance.
 */
package net.quarovo.apexintegration.modules.options.categories;

import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.OptionDescription;
import dev.isxander.yacl3.api.OptionGroup;
import dev.isxander.yacl3.api.controller.TickBoxControllerBuilder;

import net.minecraft.class_2561;
import net.quarovo.apexintegration.modules.options.saving.Ignore;

public class DiscordOptions implements OptionsCategory {

    /**
     * Built with the field initialisers, so every binding resets to true; being static, one copy
     * serves all instances.
     */
    @Ignore
    private static final DiscordOptions defaults = new DiscordOptions();
    public boolean discordPresence = true;
    public boolean showStatus = true;
    public boolean showStatusDetails = true;
    public boolean showTimeElapsed = true;

    @Override
    public ConfigCategory getCategory() {
        // The getter and setter lambdas capture this, so the screen edits this object's public
        // fields directly.
        Option<Boolean> discordPresenceOption = Option.<Boolean>createBuilder()
                .name(class_2561.method_43471("text.autoconfig.apexintegration.option.discordPresence"))
                .description(OptionDescription.of(class_2561.method_43471("text.autoconfig.apexintegration.option.discordPresence.@Tooltip")))
                .controller(TickBoxControllerBuilder::create)
                .binding(defaults.discordPresence, () -> discordPresence, value -> discordPresence = value)
                .build();
        // showStatus is labelled through the showGame keys, and showStatusDetails below through
        // the showGameInfo keys; field names and key names differ, so renaming one does not rename
        // the other.
        Option<Boolean> showStatusOption = Option.<Boolean>createBuilder()
                .name(class_2561.method_43471("text.autoconfig.apexintegration.option.showGame"))
                .description(OptionDescription.of(class_2561.method_43471("text.autoconfig.apexintegration.option.showGame.@Tooltip")))
                .controller(TickBoxControllerBuilder::create)
                .binding(defaults.showStatus, () -> showStatus, value -> showStatus = value)
                .build();
        Option<Boolean> showStatusDetailsOption = Option.<Boolean>createBuilder()
                .name(class_2561.method_43471("text.autoconfig.apexintegration.option.showGameInfo"))
                .description(OptionDescription.of(class_2561.method_43471("text.autoconfig.apexintegration.option.showGameInfo.@Tooltip")))
                .controller(TickBoxControllerBuilder::create)
                .binding(defaults.showStatusDetails, () -> showStatusDetails, value -> showStatusDetails = value)
                .build();
        Option<Boolean> showTimeElapsedOption = Option.<Boolean>createBuilder()
                .name(class_2561.method_43471("text.autoconfig.apexintegration.option.showTimeElapsed"))
                .description(OptionDescription.of(class_2561.method_43471("text.autoconfig.apexintegration.option.showTimeElapsed.@Tooltip")))
                .controller(TickBoxControllerBuilder::create)
                .binding(defaults.showTimeElapsed, () -> showTimeElapsed, value -> showTimeElapsed = value)
                .build();

        // Only discordPresence is added at the top level; collapsed(false) keeps the group of
        // display flags open when the screen loads.
        return ConfigCategory.createBuilder()
                .name(class_2561.method_43471("text.autoconfig.apexintegration.category.discord"))
                .option(discordPresenceOption)
                .group(OptionGroup.createBuilder()
                        .name(class_2561.method_43471("text.autoconfig.apexintegration.group.presenceDisplayOptions"))
                        .collapsed(false)
                        .option(showStatusOption)
                        .option(showStatusDetailsOption)
                        .option(showTimeElapsedOption)
                        .build()
                )
                .build();

    }
}
