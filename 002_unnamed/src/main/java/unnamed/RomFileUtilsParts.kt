/*
 * A draw-scope callback that stretches a Drawable to the scope's full size on each call.
 */
package unnamed

import android.graphics.drawable.Drawable
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas

/** Draws a Drawable over the whole area of a draw scope (RomFileUtils.paintDrawable's drawBehind). */
class DrawableDrawer(@JvmField val drawable: Drawable, @JvmField val kind: Byte) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        // The bounds are set on every draw so that size changes take effect; toInt truncates, so a
        // width of 120.8 gives 120.
        drawable.setBounds(0, 0, scope.size.width.toInt(), scope.size.height.toInt())
        drawable.draw(scope.drawContext.canvas.nativeCanvas)
    }
}
