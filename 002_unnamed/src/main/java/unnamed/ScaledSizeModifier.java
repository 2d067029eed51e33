/*
 * Sizes its single child to a fixed width-to-height ratio, scale, where width = height * scale and
 * height = width / scale. Four helpers derive a candidate size from one side of the constraints
 * and pack it as width in the high 32 bits and height in the low 32, with 0 meaning no candidate.
 * measure takes the first non-zero candidate, first requiring a fit to the constraints and then
 * not, pins the child to it exactly and centres the result. With no candidate, the child is
 * measured with the original constraints. The intrinsic sizes apply the same ratio.
 */
package unnamed;

import androidx.compose.ui.layout.IntrinsicMeasureScope;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;

public final class ScaledSizeModifier extends LayoutModifierNode implements IntrinsicMeasurable {
    /**
     * Width-to-height ratio read by every size helper and every intrinsic.
     */
    public float scale;

    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, Measurable measurable, int height) {
        // Example: height 40 with scale 1.5 gives round(60.0) = 60; an unbounded height defers to
        // the child's fallback.
        return height != Integer.MAX_VALUE ? Math.round(height * this.scale) : measurable.minIntrinsicWidthFallback(height);
    }

    public final long scaledWidthConstraint(long constraints, boolean enforce) {
        // An unbounded height yields no candidate.
        int heightOf = ConstraintsUtils.heightOf(constraints);
        if (heightOf == Integer.MAX_VALUE) {
            return 0L;
        }
        int round = Math.round(heightOf * this.scale);
        // A width that rounds to 0 is rejected, e.g. height 3 at scale 0.1 gives round(0.3) = 0;
        // with enforce set, the pair must also pass CoreUtils.isWithinConstraints.
        if (round > 0 && (!enforce || CoreUtils.isWithinConstraints(round, heightOf, constraints))) {
            long width = round;
            long height = heightOf;
            // The mask keeps the height's sign bits out of the high half that holds the width.
            return (width << 32) | (height & 4294967295L);
        }
        return 0L;
    }

    public final long scaledHeightConstraint(long constraints, boolean enforce) {
        int widthOf = ConstraintsUtils.widthOf(constraints);
        if (widthOf == Integer.MAX_VALUE) {
            return 0L;
        }
        // Example: width 300 at scale 2 gives height 150, packed as (300L << 32) | 150.
        int round = Math.round(widthOf / this.scale);
        if (round > 0 && (!enforce || CoreUtils.isWithinConstraints(widthOf, round, constraints))) {
            long width = widthOf;
            long height = round;
            return (width << 32) | (height & 4294967295L);
        }
        return 0L;
    }

    /**
     * Uses the minimum height instead, with no unbounded check.
     */
    public final long scaledWidthByHeight(long constraints, boolean enforce) {
        int maxHeightOf = ConstraintsUtils.maxHeightOf(constraints);
        // Math.round(float) clamps an oversized product to Integer.MAX_VALUE.
        int round = Math.round(maxHeightOf * this.scale);
        if (round > 0 && (!enforce || CoreUtils.isWithinConstraints(round, maxHeightOf, constraints))) {
            long width = round;
            long height = maxHeightOf;
            return (width << 32) | (height & 4294967295L);
        }
        return 0L;
    }

    public final long scaledHeightByWidth(long constraints, boolean enforce) {
        int maxWidthOf = ConstraintsUtils.maxWidthOf(constraints);
        // Mirror of scaledWidthByHeight: the maximum width fixes the width and the height is
        // derived from it.
        int round = Math.round(maxWidthOf / this.scale);
        if (round > 0 && (!enforce || CoreUtils.isWithinConstraints(maxWidthOf, round, constraints))) {
            long width = maxWidthOf;
            long height = round;
            return (width << 32) | (height & 4294967295L);
        }
        return 0L;
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, Measurable measurable, int width) {
        // Example: width 300 at scale 2 gives 150; an unbounded width defers to the child.
        return width != Integer.MAX_VALUE ? Math.round(width / this.scale) : measurable.minIntrinsicHeightFallback(width);
    }

    @Override
    public final MeasureResult measure(MeasureScope measureScope, Measurable measurable, long constraints) {
        // Tries every candidate size within the constraints first, then without them.
        long widthByHeight = 0;
        // Order of attempts: height from width, width from height, then from the minimum width and
        // the minimum height. Each attempt is tried with the fit check before any is tried without
        // it.
        long minWidth = scaledHeightConstraint(constraints, true);
        // Each step runs only when the previous one returned 0, so the first non-zero candidate
        // wins and later helpers are not called.
        if (LongUtils.equal(minWidth, widthByHeight)) {
            minWidth = scaledWidthConstraint(constraints, true);
            if (LongUtils.equal(minWidth, 0L)) {
                minWidth = scaledHeightByWidth(constraints, true);
                if (LongUtils.equal(minWidth, 0L)) {
                    minWidth = scaledWidthByHeight(constraints, true);
                    if (LongUtils.equal(minWidth, 0L)) {
                        minWidth = scaledHeightConstraint(constraints, false);
                        if (LongUtils.equal(minWidth, 0L)) {
                            minWidth = scaledWidthConstraint(constraints, false);
                            if (LongUtils.equal(minWidth, 0L)) {
                                minWidth = scaledHeightByWidth(constraints, false);
                                if (LongUtils.equal(minWidth, 0L)) {
                                    minWidth = scaledWidthByHeight(constraints, false);
                                    if (LongUtils.equal(minWidth, 0L)) {
                                    } else {
                                        widthByHeight = minWidth;
                                    }
                                } else {
                                    widthByHeight = minWidth;
                                }
                            } else {
                                widthByHeight = minWidth;
                            }
                        } else {
                            widthByHeight = minWidth;
                        }
                    } else {
                        widthByHeight = minWidth;
                    }
                } else {
                    widthByHeight = minWidth;
                }
            } else {
                widthByHeight = minWidth;
            }
        } else {
            widthByHeight = minWidth;
        }
        // With a candidate, its two halves are unpacked and the child is forced to exactly that
        // size; with none, the incoming constraints pass through unchanged.
        if (!LongUtils.equal(widthByHeight, 0L)) {
            int i = (int) (widthByHeight >> 32);
            int i2 = (int) (widthByHeight & 4294967295L);
            // Guards the exact-constraint call against a negative half.
            if (((i >= 0 ? 1 : 0) & (i2 >= 0 ? 1 : 0)) == 0) {
                ArgumentChecks.fail("width and height must be >= 0");
            }
            constraints = ConstraintFactory.exact(i, i, i2, i2);
        }
        Placeable placeable = measurable.measurePlaceable(constraints);
        int i3 = placeable.width;
        // The layout takes the child's measured size and centres it with Alignment.center.
        return measureScope.layout(i3, placeable.height, Alignment.center, new PlaceBlock(placeable, (byte) 2));
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, Measurable measurable, int height) {
        // Same ratio as minIntrinsicWidth, so min and max agree whenever the height is bounded.
        return height != Integer.MAX_VALUE ? Math.round(height * this.scale) : measurable.maxIntrinsicWidthFallback(height);
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, Measurable measurable, int width) {
        // Same ratio as minIntrinsicHeight, so min and max agree whenever the width is bounded.
        return width != Integer.MAX_VALUE ? Math.round(width / this.scale) : measurable.maxIntrinsicHeightFallback(width);
    }
}
