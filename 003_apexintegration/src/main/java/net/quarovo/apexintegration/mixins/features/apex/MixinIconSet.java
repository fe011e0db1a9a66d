/*
 * Replaces class_8518.method_51418 so the icon list ignores the given class_3262 and always yields
 * five fixed sizes from this mod's assets/icons folder. si$getFile turns each class-loader
 * resource into a URI, then a Path, and wraps it with class_7367.create.
 */
package net.quarovo.apexintegration.mixins.features.apex;

import java.io.InputStream;
import java.net.URISyntaxException;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.class_3262;
import net.minecraft.class_7367;
import net.minecraft.class_8518;
import net.quarovo.apexintegration.ServerIntegrationMod;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Unique;

@Mixin(class_8518.class)
public abstract class MixinIconSet {
    @Overwrite
    public List<class_7367<InputStream>> method_51418(class_3262 vanillaPack) {
        return List.of(
                si$getFile("icon_16x16.png"),
                si$getFile("icon_32x32.png"),
                si$getFile("icon_48x48.png"),
                si$getFile("icon_128x128.png"),
                si$getFile("icon_256x256.png")
        );
    }

    @Unique
    private class_7367<InputStream> si$getFile(String file) {
        Path actualFile = null;
        try {
            actualFile = Path.of(ServerIntegrationMod.class.getClassLoader().getResource("assets/icons/" + file).toURI());
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        return class_7367.create(actualFile);
    }
}
