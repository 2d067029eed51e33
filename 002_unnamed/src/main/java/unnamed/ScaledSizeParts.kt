/*
 * Adapts compose ui's layout-node interface to one that Java can implement. The library's
 * extension callbacks for measure and intrinsics unwrap the Constraints inline class into its
 * packed long, wrap the child in Measurable, and then call the plainly named methods an
 * implementer supplies. Measurable hands measuring back to the library and returns a Placeable
 * whose width and height are copied when it is built, and PlaceBlock later places that child. The
 * small objects below offer reading packed constraints, building them, failing a check and
 * comparing sizes as static calls. Nothing here keeps state beyond the objects it wraps.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.MeasureResult

// ScaledSizeModifier is foundation's AspectRatioNode. Its layout-node interface measures through functions
// whose names Java cannot write (the constraints are an inline class), and its Measurable and Placeable are
// read through names and fields the real ones do not have: the small types here carry only what the code uses.

/**
 * compose ui's LayoutModifierNode as ScaledSizeModifier implements it: the node's measure and intrinsics reach
 * the code's, with the child as its Measurable and the constraints as their packed long.
 */
interface IntrinsicMeasurable : androidx.compose.ui.node.LayoutModifierNode {
    /**
     * The constraints arrive as Constraints.value, the same long that ConstraintFactory.exact
     * returns, so values pass between the two unchanged.
     */
    fun measure(measureScope: androidx.compose.ui.layout.MeasureScope, measurable: Measurable, constraints: Long): MeasureResult

    fun minIntrinsicWidth(intrinsicMeasureScope: IntrinsicMeasureScope, measurable: Measurable, height: Int): Int

    fun minIntrinsicHeight(intrinsicMeasureScope: IntrinsicMeasureScope, measurable: Measurable, width: Int): Int

    fun maxIntrinsicWidth(intrinsicMeasureScope: IntrinsicMeasureScope, measurable: Measurable, height: Int): Int

    fun maxIntrinsicHeight(intrinsicMeasureScope: IntrinsicMeasureScope, measurable: Measurable, width: Int): Int

    /**
     * The library calls this during measurement with its own Measurable. That object is wrapped
     * here so that measurePlaceable can later cast it back and measure it.
     */
    override fun androidx.compose.ui.layout.MeasureScope.measure(
        measurable: androidx.compose.ui.layout.Measurable,
        constraints: androidx.compose.ui.unit.Constraints,
    ): MeasureResult = measure(this, Measurable(measurable), constraints.value)

    override fun IntrinsicMeasureScope.minIntrinsicWidth(measurable: androidx.compose.ui.layout.IntrinsicMeasurable, height: Int): Int =
        minIntrinsicWidth(this, Measurable(measurable), height)

    override fun IntrinsicMeasureScope.minIntrinsicHeight(measurable: androidx.compose.ui.layout.IntrinsicMeasurable, width: Int): Int =
        minIntrinsicHeight(this, Measurable(measurable), width)

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(measurable: androidx.compose.ui.layout.IntrinsicMeasurable, height: Int): Int =
        maxIntrinsicWidth(this, Measurable(measurable), height)

    override fun IntrinsicMeasureScope.maxIntrinsicHeight(measurable: androidx.compose.ui.layout.IntrinsicMeasurable, width: Int): Int =
        maxIntrinsicHeight(this, Measurable(measurable), width)
}

/**
 * The child as the code reaches it: measurePlaceable is Measurable.measure (only measure hands a Measurable; the
 * intrinsics hand an IntrinsicMeasurable), the fallbacks are the child's own intrinsics.
 */
class Measurable(private val measurable: androidx.compose.ui.layout.IntrinsicMeasurable) {
    /**
     * The cast throws ClassCastException when the wrapped object is not a layout Measurable, so
     * call this only on a wrapper built by measure.
     */
    fun measurePlaceable(constraints: Long): Placeable =
        Placeable((measurable as androidx.compose.ui.layout.Measurable).measure(androidx.compose.ui.unit.Constraints(constraints)))

    /**
     * Each fallback asks the child for its own intrinsic directly, without this node, so an
     * implementer can defer to the child for any dimension it does not change.
     */
    fun minIntrinsicWidthFallback(height: Int): Int = measurable.minIntrinsicWidth(height)

    fun minIntrinsicHeightFallback(width: Int): Int = measurable.minIntrinsicHeight(width)

    fun maxIntrinsicWidthFallback(height: Int): Int = measurable.maxIntrinsicWidth(height)

    fun maxIntrinsicHeightFallback(width: Int): Int = measurable.maxIntrinsicHeight(width)
}

/** The measured child, with its size as the fields the code reads. */
class Placeable(@JvmField val placeable: androidx.compose.ui.layout.Placeable) {
    /**
     * These are copied once, when the wrapper is built, so they describe the measurement that
     * produced this Placeable.
     */
    @JvmField val width: Int = placeable.width

    @JvmField val height: Int = placeable.height
}

/** The placement block (kind 2 of its lambda class, the only one here): the child at (0, 0), mirrored in RTL. */
class PlaceBlock(private val placeable: Placeable, @Suppress("UNUSED_PARAMETER") kind: Byte) :
    (androidx.compose.ui.layout.Placeable.PlacementScope) -> Unit {
    /**
     * placeRelative mirrors x in right-to-left layouts, so with x at zero the child sits at the
     * start edge in either direction.
     */
    override fun invoke(scope: androidx.compose.ui.layout.Placeable.PlacementScope) =
        with(scope) { placeable.placeable.placeRelative(0, 0) }
}

/** layout's default alignment lines: none. */
object Alignment {
    /**
     * An empty map, for a layout result that reports no alignment lines to its parent.
     */
    @JvmField val center: Map<AlignmentLine, Int> = emptyMap()
}

/**
 * The constraints the code's tries read, in the order it tries them: widthOf and heightOf are the maximum width
 * and height (checked for Infinity), maxWidthOf and maxHeightOf the minimum width and height (as the library's
 * tryMinWidth and tryMinHeight, which need no such check).
 */
object ConstraintsUtils {
    /**
     * Each reader passes the packed long to a ConstraintBits helper unchanged and does no checking
     * of its own.
     */
    @JvmStatic
    fun widthOf(constraints: Long): Int = ConstraintBits.h(constraints)

    @JvmStatic
    fun heightOf(constraints: Long): Int = ConstraintBits.g(constraints)

    @JvmStatic
    fun maxWidthOf(constraints: Long): Int = ConstraintBits.j(constraints)

    @JvmStatic
    fun maxHeightOf(constraints: Long): Int = ConstraintBits.i(constraints)
}

/** Constraints(minWidth, maxWidth, minHeight, maxHeight), packed. */
object ConstraintFactory {
    /**
     * The Constraints factory requires each minimum to be at least zero and each maximum to be at
     * least its minimum, and throws otherwise. For example, exact(0, 100, 0, 50) allows any width
     * from 0 to 100 and any height from 0 to 50.
     */
    @JvmStatic
    fun exact(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long =
        androidx.compose.ui.unit.Constraints(minWidth, maxWidth, minHeight, maxHeight).value
}

/** ui-unit's failed requirePrecondition (Constraints.fixed's size check). */
object ArgumentChecks {
    /**
     * Throws IllegalArgumentException carrying message, so a call to fail never returns normally.
     */
    @JvmStatic
    fun fail(message: String) = androidx.compose.ui.unit.throwIllegalArgumentException(message)
}

/** IntSize equality, on packed sizes. */
object LongUtils {
    /**
     * A packed size holds both dimensions in one long, so the longs are equal exactly when both
     * width and height are equal.
     */
    @JvmStatic
    fun equal(first: Long, second: Long): Boolean = first == second
}
