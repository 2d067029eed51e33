/*
 * Declares the types that layer, observer and preset code works with: marker interfaces, classes
 * of public mutable fields, abstract members, and a few objects that forward to Compose ui. Packed
 * longs follow Compose's value classes. The matrix helpers wrap a raw 16-float array in a Matrix,
 * which works on that array itself, so results land in the caller's arrays.
 */
@file:Suppress("UNUSED_PARAMETER", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.content.Context
import android.view.View
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.isIdentity
import androidx.compose.ui.platform.invertTo
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize

/*
 * The names G-Pad's bundled layer, observer and preset code uses. LayerState is ui's graphics-layer
 * owned layer, writing private fields of the graphics layer (LayerNode), its implementation (LayerImpl)
 * and the compose view (OwnerView) directly; ObserverHub sets the enabled flag of a list of observers
 * and a root one (library not identified); Presets' default factory is wg kind 9. Nothing in G-Pad
 * builds these copies, so their types carry only the members the lines use, forwarding to the real
 * Compose pieces where there is one (matrices, sizes, density); the other members throw.
 */

// LayerState.

interface DrawLayer

interface LayerContext

interface BinaryOp

interface LayerHandle

/** The layer's draw scope (ui's CanvasDrawScope). */
class LazyFlow

/** A merged lambda class: kind 17 is LayerState's draw block, kept as its owner and kind; it draws nothing. */
class DrawLambda(@JvmField val owner: Any?, @JvmField val kind: Byte)

/** Density(density, fontScale). */
class DensityImpl(density: Float, fontScale: Float) :
    androidx.compose.ui.unit.Density by androidx.compose.ui.unit.Density(density, fontScale)

/** The compose view's list of dirty layers. */
class MapSelector : java.util.ArrayList<Any?>()

/** The compose view, with the fields LayerState writes. */
abstract class OwnerView(context: Context) : View(context) {
    /**
     * Only the dirty list exists from construction; pendingDirtyLayers starts null and isDrawing
     * starts false.
     */
    @JvmField val dirtyLayers = MapSelector()
    @JvmField var pendingDirtyLayers: MapSelector? = null
    @JvmField var isDrawing = false

    abstract fun markDirty(value: Float)

    companion object {
        @JvmStatic
        fun isDebugMode(): Boolean = throw UnsupportedOperationException("OwnerView.isDebugMode")
    }
}

/** The graphics layer's implementation. */
interface LayerImpl {
    fun getTranslationX(): Float
    fun getTranslationY(): Float
    fun getRotationX(): Float
    fun getRotationY(): Float
    fun getRotationZ(): Float
    fun getScaleX(): Float
    fun getScaleY(): Float
    fun setPosition(x: Int, y: Int, size: Long)
    fun setPivotOffset(pivotOffset: Long)
    fun record(density: androidx.compose.ui.unit.Density, direction: androidx.compose.ui.unit.LayoutDirection, layer: LayerNode, block: Any?)
}

/** The graphics layer, with the fields LayerState writes. */
abstract class LayerNode {
    /**
     * All fields start at zero or null. A zero packed long is both the offset (0, 0) and an empty
     * size, so an unset size reads as 0 by 0.
     */
    @JvmField var pivotOffset = 0L
    @JvmField var impl: LayerImpl? = null
    @JvmField var topLeft = 0L
    @JvmField var size = 0L
    @JvmField var outlineSize = 0L
    @JvmField var outlineDirty = false
    @JvmField var density: androidx.compose.ui.unit.Density? = null
    @JvmField var layoutDirection: androidx.compose.ui.unit.LayoutDirection? = null
    @JvmField var drawBlock: DrawLambda? = null
    @JvmField var drawCallback: Any? = null

    abstract fun updateOutline()
}

/**
 * Every create returns a fresh identity array that the caller owns; no two calls share one.
 */
object MatrixUtils {
    /** Matrix(): a new identity matrix. */
    @JvmStatic
    fun create(): FloatArray = Matrix().values
}

object MatrixInverter {
    /**
     * Returns false for a singular matrix, and only a true result means inverse holds the inverse;
     * both arrays need 16 entries.
     */
    @JvmStatic
    fun invert(matrix: FloatArray, inverse: FloatArray): Boolean = Matrix(matrix).invertTo(Matrix(inverse))
}

object MatrixChecks {
    /**
     * Compares the wrapped array with the identity entry by entry, so an array straight from
     * create gives true.
     */
    @JvmStatic
    fun isIdentity(matrix: FloatArray): Boolean = Matrix(matrix).isIdentity()
}

/**
 * Center packs the fractions (0.5, 0.5) of the layer size, which puts the pivot in the middle.
 */
object PivotDefaults {
    /** TransformOrigin.Center. */
    @JvmField
    val DEFAULT: Long = TransformOrigin.Center.packedValue
}

object IntSizeConversions {
    /**
     * Moves each dimension to a float: IntSize(3, 4) becomes Size(3.0, 4.0), packed again as a
     * long.
     */
    @JvmStatic
    fun toSize(size: Long): Long = IntSize(size).toSize().packedValue
}

object IntOffsets {
    /**
     * Two packed offsets are equal exactly when both coordinates are, so the raw longs can be
     * compared without unpacking.
     */
    @JvmStatic
    fun equal(a: Long, b: Long): Boolean = a == b
}

object IntSizes {
    /**
     * The same holds for packed sizes.
     */
    @JvmStatic
    fun equal(a: Long, b: Long): Boolean = a == b
}

// ObserverHub.

interface ObserverSource

interface Refreshable {
    fun refresh()
}

/** A bound callback: the object it refreshes. */
class CallbackHolder(@JvmField val target: Any?)

/**
 * Child observers, root observers and observer lists all start disabled, and the observers start
 * with no callback.
 */
class ChildObserver {
    @JvmField var enabled = false
    @JvmField var callback: CallbackHolder? = null
}

/**
 * The hub and source are fixed for the root observer's life.
 */
class RootObserver(@JvmField val hub: ObserverHub, @JvmField val source: ObserverSource) {
    @JvmField var enabled = false
    @JvmField var callback: CallbackHolder? = null
}

class ObserverList(@JvmField val hub: ObserverHub) {
    @JvmField var enabled = false
    @JvmField val items = java.util.ArrayList<Any?>()
}

// Presets.

/** A merged lambda class: kind 9 is Presets' default factory; invoking it throws. */
class wg(@JvmField val kind: Byte) : () -> Any? {
    override fun invoke(): Any? = throw UnsupportedOperationException("wg kind $kind")
}
