/*
 * Holds the miscellaneous settings: seven boolean flags, two exotic preview settings, the last
 * modpack version and a list of added resource packs. getCategory builds a yacl3 category from the
 * toggles and the sort choice, each bound by lambdas to this object's fields, with reset values
 * read from the static defaults instance. hideMemoryWarning, lastModpackVersion and
 * addedResourcePacks have no option in the screen and are changed through their setters or the
 * returned list.
 */
package net.quarovo.apexintegration.modules.options.categories;

import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.OptionDescription;
import dev.isxander.yacl3.api.OptionGroup;
import dev.isxander.yacl3.api.controller.EnumControllerBuilder;
import dev.isxander.yacl3.api.controller.TickBoxControllerBuilder;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2561;
import net.quarovo.apexintegration.modules.exoticpreview.ExoticPreviewSort;
import net.quarovo.apexintegration.modules.options.saving.Ignore;

public class MiscOptions implements OptionsCategory {

    /**
     * A default snapshot built from the field initialisers; every option's reset value is read
     * from it, never from the instance being edited.
     */
    @Ignore private static final MiscOptions defaults = new MiscOptions();

    /**
     * debugMode and hideMemoryWarning start false and the other five start true; the fields are
     * package-private, so code outside this package goes through the accessors below.
     */
    boolean channelSwitchers = true, inventoryTabs = true, showOwnNametag = true, autoUpdateResourcePacks = true,
    clearOldServerResourcePacks = true, debugMode = false, hideMemoryWarning = false;
    String lastModpackVersion = "unknown";
    /**
     * A mutable ArrayList owned by this object; getAddedResourcePacks hands out this same list, so
     * callers add and remove entries in place.
     */
    List<String> addedResourcePacks = new ArrayList<>();
    boolean exoticPreviewLiveModels = true;
    ExoticPreviewSort exoticPreviewDefaultSort = ExoticPreviewSort.NAME;

    public boolean showChannelSwitchers() { return channelSwitchers; }
    public boolean exoticPreviewLiveModels() { return exoticPreviewLiveModels; }
    public ExoticPreviewSort exoticPreviewDefaultSort() {
        // Falls back to NAME when the field is null, so callers and the sort option never receive
        // null; a null field reads as NAME and is also shown as NAME in the screen.
        return exoticPreviewDefaultSort == null ? ExoticPreviewSort.NAME : exoticPreviewDefaultSort;
    }
    public boolean showInventoryTabs() { return inventoryTabs; }
    public boolean isDebugMode() { return debugMode; }
    public boolean showOwnNametag() { return showOwnNametag; }
    public boolean autoUpdateResourcePacks() { return autoUpdateResourcePacks; }
    public boolean clearOldServerResourcePacks() { return clearOldServerResourcePacks; }

    public boolean hideMemoryWarning() {
        return hideMemoryWarning;
    }

    /**
     * Lets code outside the screen set the memory warning flag, since no option is bound to it.
     */
    public void setHideMemoryWarning(boolean hideMemoryWarning) {
        this.hideMemoryWarning = hideMemoryWarning;
    }

    public String getLastModpackVersion() {
        return lastModpackVersion;
    }

    /**
     * Stores the value as given, null included, and getLastModpackVersion returns it unchanged.
     */
    public void setLastModpackVersion(String lastModpackVersion) {
        this.lastModpackVersion = lastModpackVersion;
    }

    public List<String> getAddedResourcePacks() {
        return addedResourcePacks;
    }

    @Override
    public ConfigCategory getCategory() {
        // Each binding passes the default from defaults, a getter and a setter; the lambdas
        // capture this, so saving the screen writes straight into these fields.
        Option<Boolean> channelsOption = Option.<Boolean>createBuilder()
                .name(class_2561.method_43471("text.autoconfig.apexintegration.option.channelSwitchers"))
                .description(OptionDescription.of(class_2561.method_43471("text.autoconfig.apexintegration.option.channelSwitchers.@Tooltip")))
                .controller(TickBoxControllerBuilder::create)
                .binding(defaults.channelSwitchers, () -> channelSwitchers, value -> channelSwitchers = value)
                .build();
        Option<Boolean> inventoryTabsOption = Option.<Boolean>createBuilder()
                .name(class_2561.method_43471("text.autoconfig.apexintegration.option.inventoryTabs"))
                .description(OptionDescription.of(class_2561.method_43471("text.autoconfig.apexintegration.option.inventoryTabs.@Tooltip")))
                .controller(TickBoxControllerBuilder::create)
                .binding(defaults.inventoryTabs, () -> inventoryTabs, value -> inventoryTabs = value)
                .build();
        Option<Boolean> ownNametagOption = Option.<Boolean>createBuilder()
                .name(class_2561.method_43471("text.autoconfig.apexintegration.option.showOwnNametag"))
                .description(OptionDescription.of(class_2561.method_43471("text.autoconfig.apexintegration.option.showOwnNametag.@Tooltip")))
                .controller(TickBoxControllerBuilder::create)
                .binding(defaults.showOwnNametag, () -> showOwnNametag, value -> showOwnNametag = value)
                .build();
        Option<Boolean> autoUpdateResourcePacksOption = Option.<Boolean>createBuilder()
                .name(class_2561.method_43471("text.autoconfig.apexintegration.option.autoUpdateResourcePacks"))
                .description(OptionDescription.of(class_2561.method_43471("text.autoconfig.apexintegration.option.autoUpdateResourcePacks.@Tooltip")))
                .controller(TickBoxControllerBuilder::create)
                .binding(defaults.autoUpdateResourcePacks, () -> autoUpdateResourcePacks, value -> autoUpdateResourcePacks = value)
                .build();
        Option<Boolean> clearOldServerResourcePacksOption = Option.<Boolean>createBuilder()
                .name(class_2561.method_43471("text.autoconfig.apexintegration.option.clearOldServerResourcePacks"))
                .description(OptionDescription.of(class_2561.method_43471("text.autoconfig.apexintegration.option.clearOldServerResourcePacks.@Tooltip")))
                .controller(TickBoxControllerBuilder::create)
                .binding(defaults.clearOldServerResourcePacks, () -> clearOldServerResourcePacks, value -> clearOldServerResourcePacks = value)
                .build();
        // Placed together with the sort option in the exotic preview group rather than at the top
        // level.
        Option<Boolean> exoticPreviewLiveModelsOption = Option.<Boolean>createBuilder()
                .name(class_2561.method_43471("text.autoconfig.apexintegration.option.exoticPreviewLiveModels"))
                .description(OptionDescription.of(class_2561.method_43471("text.autoconfig.apexintegration.option.exoticPreviewLiveModels.@Tooltip")))
                .controller(TickBoxControllerBuilder::create)
                .binding(defaults.exoticPreviewLiveModels, () -> exoticPreviewLiveModels, value -> exoticPreviewLiveModels = value)
                .build();
        // The enum controller offers the constants of ExoticPreviewSort; the getter is
        // exoticPreviewDefaultSort() rather than the raw field, so a null field shows as NAME,
        // while the setter stores the chosen constant unchanged.
        Option<ExoticPreviewSort> exoticPreviewDefaultSortOption = Option.<ExoticPreviewSort>createBuilder()
                .name(class_2561.method_43471("text.autoconfig.apexintegration.option.exoticPreviewDefaultSort"))
                .description(OptionDescription.of(class_2561.method_43471("text.autoconfig.apexintegration.option.exoticPreviewDefaultSort.@Tooltip")))
                .controller(opt -> EnumControllerBuilder.create(opt).enumClass(ExoticPreviewSort.class))
                .binding(defaults.exoticPreviewDefaultSort, this::exoticPreviewDefaultSort, value -> exoticPreviewDefaultSort = value)
                .build();
        // debugMode defaults to false, unlike the other toggles, and goes into its own collapsed
        // group below.
        Option<Boolean> debugOption = Option.<Boolean>createBuilder()
                .name(class_2561.method_43471("text.autoconfig.apexintegration.option.debugMode"))
                .description(OptionDescription.of(class_2561.method_43471("text.autoconfig.apexintegration.option.debugMode.@Tooltip")))
                .controller(TickBoxControllerBuilder::create)
                .binding(defaults.debugMode, () -> debugMode, value -> debugMode = value)
                .build();


        // The order here is the on-screen order: five top-level toggles, then the exotic preview
        // group, then the debug group; both groups start collapsed, so their options stay hidden
        // until expanded.
        return ConfigCategory.createBuilder()
                .name(class_2561.method_43471("text.autoconfig.apexintegration.category.misc"))
                .option(channelsOption)
                .option(inventoryTabsOption)
                .option(ownNametagOption)
                .option(autoUpdateResourcePacksOption)
                .option(clearOldServerResourcePacksOption)
                .group(OptionGroup.createBuilder()
                        .name(class_2561.method_43471("text.autoconfig.apexintegration.group.exoticPreview"))
                        .collapsed(true)
                        .option(exoticPreviewLiveModelsOption)
                        .option(exoticPreviewDefaultSortOption)
                        .build()
                )
                .group(OptionGroup.createBuilder()
                        .name(class_2561.method_43471("text.autoconfig.apexintegration.group.debugOptions"))
                        .collapsed(true)
                        .option(debugOption)
                        .build()
                )
                .build();
    }
}
