/*
 * Draws a living entity and a second preview entity into a GUI at a given spot, turned by the
 * rotations stored in CosmeticState. It saves the entity's body, head and view rotations,
 * overrides them for the draw, and puts them back afterwards. Every push on the pose stack is
 * matched by a pop before the method returns.
 */
package net.quarovo.apexintegration.modules.cosmetics;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.class_1309;
import net.minecraft.class_308;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4587;
import net.minecraft.class_8113;
import net.minecraft.class_898;
import net.quarovo.apexintegration.modules.cosmetics.models.CosmeticState;

import org.joml.Quaternionf;
import org.joml.Vector3f;

public class CosmeticUI {

    public static void renderPlayerInInventory(class_332 guiGraphics, int x, int y, int size, class_1309 livingEntity, class_8113.class_8122 bodyPreview) {
        float yRot = CosmeticState.yRot;
        // Dividing by 40 and taking the arctangent bounds the tilt: a stored xRot of 40 gives
        // atan(1), about 0.785.
        float xRot = (float) Math.atan((CosmeticState.xRot / 40.0F));
        float livingEntityScale = livingEntity.method_55693();
        // With size 30 and an entity scale of 1, the model is scaled by 30; a larger entity scale
        // shrinks it to fit.
        float scaleFactor = size / livingEntityScale;
        float offset = 0.0625F;


        // Saved so the live entity's rotations can be restored at the end.
        float preYBodyRot = livingEntity.field_6283;
        float preYRot = livingEntity.method_36454();
        float preXrot = livingEntity.method_36455();
        float preYHeadRot0 = livingEntity.field_6259;
        float preYHeadRot = livingEntity.field_6241;

        livingEntity.field_6283 = yRot;
        livingEntity.method_36456(yRot);
        livingEntity.field_6241 = livingEntity.field_6283;
        livingEntity.field_6259 = livingEntity.field_6283;
        // The pitch is the bounded tilt times -20, so 0.785 becomes about -15.7 degrees.
        livingEntity.method_36457((xRot * -20.0F));

        bodyPreview.method_36456(yRot);
        bodyPreview.method_36457(0);

        guiGraphics.method_51448().method_22903();
        guiGraphics.method_51448().method_46416(0.0F, 0.0F, 105.0F);

        Quaternionf rotation = new Quaternionf().rotateZ((float) Math.PI);
        // Tilts by the same amount in the other direction, 0.785 times 20 degrees, about 15.7
        // degrees, converted to radians.
        Quaternionf cameraOrientation = new Quaternionf().rotateX(xRot * 20.0F * ((float) Math.PI / 180F));
        rotation.mul(cameraOrientation);

        // Lifts the model by half its height plus one sixteenth of its scale.
        Vector3f translation = new Vector3f(0.0F, livingEntity.method_17682() / 2.0F + offset * livingEntityScale, 0.0F);

        class_4587 pose = guiGraphics.method_51448();
        pose.method_22903();
        pose.method_22904(x, y - size, 50.0D);
        // The negative z scale flips depth, while x and y keep the same magnitude.
        pose.method_22905(scaleFactor, scaleFactor, -scaleFactor);
        pose.method_46416(translation.x, translation.y, translation.z);
        pose.method_22907(rotation);

        class_308.method_34742();

        class_898 dispatcher = class_310.method_1551().method_1561();
        if (cameraOrientation != null) {
            dispatcher.method_24196(cameraOrientation.conjugate(new Quaternionf()).rotateY((float) Math.PI));
        }

        dispatcher.method_3948(false);
        RenderSystem.runAsFancy(() -> {
            dispatcher.method_3954(livingEntity, 0.0D, 0.0D, 0.0D, 0.0F, 1.0F, pose, guiGraphics.method_51450(), 15728880);
            pose.method_22903();

            // Shifts the preview upward by the Y difference between method_52538(bodyPreview) and
            // the entity's position, inside its own push and pop.
            double yOff = livingEntity.method_52538(bodyPreview).method_1020(livingEntity.method_19538()).method_10214();
            pose.method_22904(0, yOff, 0);
            dispatcher.method_3954(bodyPreview, 0.0D, 0.0D, 0.0D, 0.0F, 1.0F, pose, guiGraphics.method_51450(), 15728880);

            pose.method_22909();
        });

        guiGraphics.method_51452();
        dispatcher.method_3948(true);
        pose.method_22909();
        class_308.method_24211();

        guiGraphics.method_51448().method_22909();

        // Restores the saved values in the same fields they were read from.
        livingEntity.field_6283 = preYBodyRot;
        livingEntity.method_36456(preYRot);
        livingEntity.method_36457(preXrot);
        livingEntity.field_6259 = preYHeadRot0;
        livingEntity.field_6241 = preYHeadRot;
    }
}
