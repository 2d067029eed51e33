/*
 * Factory methods that wrap tile settings in small immutable holders: shape, colours at rest and
 * in focus, focused scale, borders at rest and in focus, and glow. Each method ignores its mask,
 * composer and changed arguments and only stores what it is given, so a caller's defaults bits
 * change nothing here.
 */
package unnamed;

import androidx.compose.ui.graphics.Shape;

/** The TV CardDefaults the tiles are set with (shape, colors, scale, border, glow). */
public final class TileDefaults {
    /**
     * Built once when the class loads and shared by every tile that uses it.
     */
    public static final Shape defaultShape = ComposePartsKt.roundedShape(8.0f);

    /**
     * mask is ignored, and the one shape serves every tile state.
     */
    public static TileShape shape(Shape shape, int mask) {
        return new TileShape(shape);
    }

    /**
     * composer and changed are unused; the two colours are kept exactly as passed.
     */
    public static Colors colors(long containerColor, long focusedContainerColor, HubComposer composer, int changed) {
        return new Colors(containerColor, focusedContainerColor);
    }

    public static Scale scale(float focusedScale, int mask) {
        return new Scale(focusedScale);
    }

    /**
     * Both TileBorder values are stored by reference; either one may be null, and that null is
     * kept.
     */
    public static Border border(TileBorder border, TileBorder focusedBorder, HubComposer composer, int changed) {
        return new Border(border, focusedBorder);
    }

    /**
     * Returns the given Glow object itself, not a copy, and a null comes back as null.
     */
    public static Glow glow(Glow focusedGlow, int mask) {
        return focusedGlow;
    }

    public static final class Colors {
        public final long containerColor;
        public final long focusedContainerColor;

        Colors(long containerColor, long focusedContainerColor) {
            this.containerColor = containerColor;
            this.focusedContainerColor = focusedContainerColor;
        }
    }

    public static final class Scale {
        public final float focusedScale;

        Scale(float focusedScale) {
            this.focusedScale = focusedScale;
        }
    }

    public static final class Border {
        public final TileBorder border;
        public final TileBorder focusedBorder;

        Border(TileBorder border, TileBorder focusedBorder) {
            this.border = border;
            this.focusedBorder = focusedBorder;
        }
    }

    /** A glow of color spread over radius (dp); radius 0 is none. */
    public static final class Glow {
        public final long color;
        public final float radius;

        public Glow(long color, float radius) {
            this.color = color;
            this.radius = radius;
        }
    }
}
