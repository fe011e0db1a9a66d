// Stand-in for YACL's YACLScreen (the generated config screen), for builds and tests without the mod.
package dev.isxander.yacl3.gui;

import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.YetAnotherConfigLib;
import java.util.List;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;

public class YACLScreen extends class_437 {
    public final YetAnotherConfigLib config;
    public final class_437 parent;

    public YACLScreen(YetAnotherConfigLib config, class_437 parent) {
        super(config.title());
        this.config = config;
        this.parent = parent;
    }

    public List<ConfigCategory> categories() {
        return config.categories();
    }

    /** The first option, in screen order, whose name reads this text. */
    public Option<?> option(String name) {
        return config.categories().stream().flatMap(c -> c.allOptions().stream())
                .filter(o -> name.equals(o.name().getString())).findFirst().orElse(null);
    }

    /** The "Save Changes" action: applies every changed option through its binding, then runs the save action. */
    public void save() {
        config.categories().forEach(c -> c.allOptions().forEach(Option::applyValue));
        config.saveFunction().run();
    }

    /** Draws the title and the category names. */
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        context.method_27534(field_22793, field_22785, field_22789 / 2, 8, 0xFFFFFF);
        for (int i = 0; i < categories().size(); i++)
            context.method_27535(field_22793, categories().get(i).name(), 10 + 100 * i, 24, 0xFFFFFF);
    }

    /** Drops unsaved edits and goes back to the parent screen. */
    @Override
    public void method_25419() {
        config.categories().forEach(c -> c.allOptions().forEach(Option::forgetPendingValue));
        class_310.method_1551().method_1507(parent);
    }
}
