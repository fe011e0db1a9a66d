// Stand-in for Minecraft's class_8518 (the window's icon set), for builds and tests without the game: no icons.
package net.minecraft;

import java.io.InputStream;
import java.util.List;

public class class_8518 {
    public List<class_7367<InputStream>> method_51418(class_3262 pack) {
        return List.of();
    }
}
