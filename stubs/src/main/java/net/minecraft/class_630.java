// Stand-in for Minecraft's class_630 (ModelPart), for builds and tests without the game: cuboids and children, no drawing.
package net.minecraft;

import java.util.List;
import java.util.Map;

import org.joml.Quaternionf;

public class class_630 {
    public float field_3657, field_3656, field_3655; // pivot x, y, z
    public float field_3654, field_3675, field_3674; // pitch, yaw, roll
    private final List<class_628> cuboids;
    private final Map<String, class_630> children;

    public class_630(List<class_628> cuboids, Map<String, class_630> children) {
        this.cuboids = cuboids;
        this.children = children;
    }

    // Moves the stack into this part's pivot and rotation.
    public void method_22703(class_4587 matrices) {
        matrices.method_46416(field_3657 / 16F, field_3656 / 16F, field_3655 / 16F);
        matrices.method_22907(new Quaternionf().rotationZYX(field_3674, field_3675, field_3654));
    }

    // Visits every cuboid of this part and its children with the pose it is drawn in.
    public void method_35745(class_4587 matrices, class_6229 visitor) {
        visit(matrices, visitor, "");
    }

    private void visit(class_4587 matrices, class_6229 visitor, String path) {
        if (cuboids.isEmpty() && children.isEmpty()) return;
        matrices.method_22903();
        method_22703(matrices);
        for (int i = 0; i < cuboids.size(); i++) visitor.method_35746(matrices.method_23760(), path, i, cuboids.get(i));
        children.forEach((name, child) -> child.visit(matrices, visitor, path + "/" + name));
        matrices.method_22909();
    }

    public interface class_6229 {
        void method_35746(class_4587.class_4665 pose, String path, int index, class_628 cuboid);
    }

    // A box, in model pixels.
    public static class class_628 {
        public final float field_3645, field_3644, field_3643, field_3648, field_3647, field_3646; // min x, y, z, max x, y, z

        public class_628(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {
            field_3645 = minX;
            field_3644 = minY;
            field_3643 = minZ;
            field_3648 = maxX;
            field_3647 = maxY;
            field_3646 = maxZ;
        }
    }
}
