package net.quarovo.apexintegration.modules.exoticpreview;

import com.cobblemon.mod.common.client.gui.PokemonGuiUtilsKt;
import com.cobblemon.mod.common.client.gui.ProfileTransformType;
import com.cobblemon.mod.common.client.render.models.blockbench.FloatingState;
import com.cobblemon.mod.common.client.render.models.blockbench.PosableModel;
import com.cobblemon.mod.common.client.render.models.blockbench.repository.VaryingModelRepository;
import com.cobblemon.mod.common.entity.PoseType;
import com.cobblemon.mod.common.pokemon.RenderablePokemon;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_308;
import net.minecraft.class_332;
import net.minecraft.class_4587;
import net.quarovo.apexintegration.ServerIntegrationMod;

import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;

/**
 * Draws exotic forms as live Cobblemon models through Cobblemon's own profile
 * renderer ({@code PokemonGuiUtilsKt.drawProfilePokemon}); the mod only supplies
 * the aspect set. Each form's slot is cached, measured once at a fixed viewing
 * angle, and hidden for good if rendering it ever throws.
 */
@Environment(EnvType.CLIENT)
public class ExoticModelRenderer {

    /** Top of the fallback model box, in GUI units. */
    public static final float MODEL_TOP = 5F;
    /** Reference model height used to calibrate {@link #fitScale}. */
    public static final float MODEL_HEIGHT = 33F;
    /** Half-width of the fallback model box. */
    private static final float MODEL_HALF_WIDTH = 16.5F;

    /** Flat scale the profile renderer is called with; {@link #measure} scales by it too. */
    private static final float DRAW_SCALE = 20F;

    /** At most this many distinct form models stay cached. */
    private static final int CACHE_SIZE = 64;

    /**
     * Bounds of a model at the fixed viewing angle and rest pose, in units of
     * {@link #DRAW_SCALE}, relative to the model origin.
     */
    public static final class Bounds {

        /**
         * GUI units at scale 1 (already multiplied by DRAW_SCALE); callers apply their own scale
         * on top.
         */
        public final float left, top, right, bottom;

        Bounds(float left, float top, float right, float bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }

        public float width() {
            return this.right - this.left;
        }

        public float height() {
            return this.bottom - this.top;
        }

        public float centerX() {
            return (this.left + this.right) / 2F;
        }

        public float centerY() {
            return (this.top + this.bottom) / 2F;
        }
    }

    /** Centered box used when a model cannot be measured or is empty. */
    private static final Bounds FALLBACK_BOUNDS = new Bounds(-MODEL_HALF_WIDTH, MODEL_TOP, MODEL_HALF_WIDTH, MODEL_TOP + MODEL_HEIGHT);

    /**
     * One cached form model with its render state. Not identity-stable across
     * {@link #clear}s.
     */
    public static final class Slot {

        public final RenderablePokemon pokemon;
        /** Aspects are fixed at creation, so one FloatingState serves every frame. */
        public final FloatingState state = new FloatingState();
        /** True when no texture specific to the form's aspects was resolved. */
        public final boolean textureMissing;
        /** Bounds measured once at creation, at the fixed viewing angle. */
        public final Bounds bounds;
        /** Set once a frame throws; the slot is then hidden permanently. */
        public boolean broken;

        Slot(RenderablePokemon pokemon, boolean textureMissing, Set<String> aspects) {
            this.pokemon = pokemon;
            this.textureMissing = textureMissing;
            // Aspects must be set before measure, which picks the poser from this state.
            this.state.setCurrentAspects(aspects);
            this.bounds = measure(pokemon.getSpecies().getResourceIdentifier(), this.state);
        }
    }

    /**
     * Access order plus removeEldestEntry makes this an LRU cache: the 65th distinct model evicts
     * the least recently used one.
     */
    private static final Map<String, Slot> CACHE = new LinkedHashMap<>(CACHE_SIZE, 0.75F, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, Slot> eldest) {
            return size() > CACHE_SIZE;
        }
    };

    private ExoticModelRenderer() {}

    /** The model for one form with the requested shiny state, built lazily and cached. */
    public static Slot slot(ExoticCatalog.Entry entry, ExoticCatalog.Form form, boolean shiny) {
        Set<String> aspects = form.aspects(shiny);
        // Aspects are sorted, so set iteration order cannot split a form into two keys. {shiny, a}
        // keys as "species|a,shiny", and the shiny state yields its own entry.
        String key = entry.species.getResourceIdentifier() + "|" + String.join(",", new TreeSet<>(aspects));
        // create, including the model measurement, runs only on a cache miss.
        return CACHE.computeIfAbsent(key, keyString -> create(entry, aspects, shiny));
    }

    private static Slot create(ExoticCatalog.Entry entry, Set<String> aspects, boolean shiny) {
        boolean textureMissing = isTextureMissing(entry, aspects, shiny);

        if (textureMissing) {
            ServerIntegrationMod.getLogger().debug(
                    "[GGPLAYS] No exotic texture resolved for {} with aspects {}", entry.species.getResourceIdentifier(), aspects);
        }
        return new Slot(new RenderablePokemon(entry.species, aspects, class_1799.field_8037),
                textureMissing, aspects);
    }

    /**
     * Reports whether the texture resolved for the aspects is the same one
     * resolved without the exotic aspects (or, for shiny, without the shiny
     * aspect), meaning the form has no texture of its own.
     */
    private static boolean isTextureMissing(ExoticCatalog.Entry entry, Set<String> aspects, boolean shiny) {
        class_2960 species = entry.species.getResourceIdentifier();
        class_2960 textured = resolveTexture(species, aspects);
        // A lookup that threw gives null, and the form is then reported as not missing.
        if (textured == null) return false;

        // Case 1: same texture as without any exotic aspect.
        Set<String> normalAspects = aspects.stream().filter(a -> !a.startsWith("exotic-")).collect(Collectors.toSet());
        if (textured.equals(resolveTexture(species, normalAspects))) return true;

        // Case 2: same texture as without the shiny aspect.
        if (shiny) {
            Set<String> shinyLess = aspects.stream().filter(a -> !a.equals("shiny")).collect(Collectors.toSet());
            return textured.equals(resolveTexture(species, shinyLess));
        }
        return false;
    }

    private static class_2960 resolveTexture(class_2960 species, Set<String> aspects) {
        try {
            FloatingState probe = new FloatingState();
            probe.setCurrentAspects(aspects);
            return VaryingModelRepository.INSTANCE.getTexture(species, probe);
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * Scale that fits one model into a box of the given GUI size: the smaller of
     * the scale calibrated against {@link #MODEL_HEIGHT} and the scale that fits
     * the measured bounds, both using {@code fit} of the box.
     */
    public static float fitScale(Slot slot, float boxW, float boxH, float fit) {
        Bounds bounds = slot.bounds;
        // With boxW 95, boxH 74, fit 0.85 and 33-unit bounds: height scale 74 * 0.85 / 33 ≈ 1.91,
        // width-fit scale min(2.45, 1.91), result ≈ 1.91.
        float height = boxH * fit / MODEL_HEIGHT;
        float width = Math.min(boxW * fit / bounds.width(), boxH * fit / bounds.height());
        return Math.min(height, width);
    }

    /**
     * Measures the rest-pose bounding box of all cubes in root-part space, rotates
     * its eight corners by the fixed viewing rotation (pitch 13°, yaw 325°), and
     * applies the poser's profile scale and translation.
     *
     * Returns the fallback bounds when the model is empty or cannot be measured.
     */
    private static Bounds measure(class_2960 species, FloatingState state) {
        try {
            PosableModel model = VaryingModelRepository.INSTANCE.getPoser(species, state);
            // Measured in the rest pose, so any animation state does not affect the cached bounds.
            model.setDefault();

            // Accumulate the box over every cube corner, transformed by its part's pose.
            float[] b = {
                Float.MAX_VALUE, Float.MAX_VALUE, Float.MAX_VALUE,
                -Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE
            };
            model.getRootPart().method_35745(
                    new class_4587(),
                    (pose, path, id, cuboid) -> {
                        Matrix4f matrix = pose.method_23761();
                        for (int corner = 0; corner < 8; corner++) {
                            // Bits 0, 1 and 2 of corner each pick one of the cuboid's two extents
                            // on x, y and z. Dividing by 16 turns model pixels into block units.
                            float lx = ((corner & 1) == 0 ? cuboid.field_3645 : cuboid.field_3648) / 16F;
                            float ly = ((corner & 2) == 0 ? cuboid.field_3644 : cuboid.field_3647) / 16F;
                            float lz = ((corner & 4) == 0 ? cuboid.field_3643 : cuboid.field_3646) / 16F;
                            extend(b, matrix.transformPosition(new Vector3f(lx, ly, lz)));
                        }
                    });

            // Extremes still at their starting values mean no cube was visited, i.e. an empty
            // model.
            if (b[0] > b[3]) return FALLBACK_BOUNDS;

            // Rotate the 8 root-space corners by the fixed viewing rotation, re-bbox.
            Quaternionf rotation = new Quaternionf()
                    .rotateX((float) Math.toRadians(ExoticPreviewOverlay.DEFAULT_PITCH))
                    .rotateY((float) Math.toRadians(ExoticPreviewOverlay.DEFAULT_YAW));
            float[] r = {
                Float.MAX_VALUE, Float.MAX_VALUE, Float.MAX_VALUE,
                -Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE
            };
            for (int corner = 0; corner < 8; corner++) {
                float rx = (corner & 1) == 0 ? b[0] : b[3];
                float ry = (corner & 2) == 0 ? b[1] : b[4];
                float rz = (corner & 4) == 0 ? b[2] : b[5];
                Vector3f rotated = rotation.transform(new Vector3f(rx, ry, rz));
                extend(r, rotated);
            }

            // Apply the poser's profile scale and translation.
            float scale = model.getProfileScale();
            class_243 translation = model.getProfileTranslation();
            float cy = (float) translation.field_1351 + 1.5F * scale;
            return new Bounds(
                    DRAW_SCALE * ((float) translation.field_1352 + scale * r[0]),  // left
                    DRAW_SCALE * (cy + scale * r[1]),                               // top
                    DRAW_SCALE * ((float) translation.field_1352 + scale * r[3]),  // right
                    DRAW_SCALE * (cy + scale * r[4]));                             // bottom
        } catch (Throwable t) {
            ServerIntegrationMod.getLogger().debug(
                    "[GGPLAYS] Could not measure the model of {} with aspects {}", species, state.getCurrentAspects(), t);
            return FALLBACK_BOUNDS;
        }
    }

    /** Grows the running bbox to cover one transformed corner. */
    private static void extend(float[] b, Vector3f p) {
        b[0] = Math.min(b[0], p.x);
        b[1] = Math.min(b[1], p.y);
        b[2] = Math.min(b[2], p.z);
        b[3] = Math.max(b[3], p.x);
        b[4] = Math.max(b[4], p.y);
        b[5] = Math.max(b[5], p.z);
    }

    /**
     * Draws the model so its measured bounds are centred on {@code centerX} and on
     * the midpoint of {@code (boxY, boxY + boxH)}, at the given scale, viewing
     * {@code yaw} / {@code pitch} and depth {@code z}. A slot whose rendering
     * throws is marked broken and skipped from then on.
     */
    public static void render(class_332 gfx, Slot slot, float centerX, float boxY, float boxH,
                              float scale, float yaw, float pitch, float z, float partialTicks) {
        if (slot.broken) return;

        // Place the root origin so the bounds' centre lands on the target point.
        Bounds b = slot.bounds;
        // With centerX 100, bounds centerX 2 and scale 1.9, originX = 100 - 3.8 = 96.2.
        float originX = centerX - b.centerX() * scale;
        float originY = boxY + boxH / 2F - b.centerY() * scale;

        class_4587 stack = gfx.method_51448();
        // Popped in finally, so the stack stays balanced even when drawing throws.
        stack.method_22903();
        stack.method_46416(originX, originY, z);
        stack.method_22905(scale, scale, scale);
        Quaternionf orientation = new Quaternionf().rotateX((float) Math.toRadians(pitch))
                                                  .rotateY((float) Math.toRadians(yaw));
        try {
            PokemonGuiUtilsKt.drawProfilePokemon(slot.pokemon, stack, orientation, PoseType.PROFILE,
                    slot.state, partialTicks, DRAW_SCALE, ProfileTransformType.PROFILE, false, 1F, 1F, 1F, 1F, 0F, 0F, 13);
        } catch (Throwable t) {
            // The slot stays cached, so it remains hidden until it is evicted or clear runs.
            slot.broken = true;
            class_308.method_24211();
            ServerIntegrationMod.getLogger().warn(
                    "[GGPLAYS] Failed to render exotic preview model for {} {}",
                    slot.pokemon.getSpecies().getResourceIdentifier(), slot.pokemon.getAspects(), t);
        } finally {
            stack.method_22909();
        }
    }

    /** Drops every cached model. */
    public static void clear() {
        // Slots are rebuilt on the next request. References held elsewhere keep the old slot,
        // including its broken flag.
        CACHE.clear();
    }
}
