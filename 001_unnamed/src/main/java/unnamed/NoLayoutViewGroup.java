/*
 * A ViewGroup that takes part in no layout: it reports no children, measures to 0 by 0, ignores
 * layout and layout requests, and stops child invalidation from climbing past it. Children can
 * still be drawn on demand onto a Compose canvas through drawChildTo.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import androidx.compose.ui.graphics.AndroidCanvas;

public abstract class NoLayoutViewGroup extends ViewGroup {
    public NoLayoutViewGroup(Context context) {
        super(context);
    }

    /**
     * The canvas must be an AndroidCanvas; its native canvas is what gets passed to
     * ViewGroup.drawChild.
     */
    public final void drawChildTo(androidx.compose.ui.graphics.Canvas canvas, View view, long drawingTime) {
        Canvas emptyCanvas = CanvasHolder.EMPTY_CANVAS;
        super.drawChild(((AndroidCanvas) canvas).getInternalCanvas(), view, drawingTime);
    }

    @Override
    public int getChildCount() {
        return 0;
    }

    public final ViewParent invalidateChildInParent(int[] location, Rect rect) {
        return null;
    }

    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    public final void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(0, 0);
    }

    public final void forceLayout() {
    }

    public final void requestLayout() {
    }
}
