/*
 * Shares two helper fields. The scrolling field is cleared on every down and set by any scroll, so
 * a drag never also counts as a tap. The pointerCount field is read here to choose between a wheel
 * step and a move.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Turns the detector's gestures into the helper's listener calls: one finger moves, two fingers scroll, a single tap taps.
 * Not a double-tap listener, so the detector passes each quick tap on as a tap of its own.
 */
public final class GestureHelperListener implements GestureDetector.OnGestureListener {
    public final GestureHelper helper;

    public GestureHelperListener(GestureHelper helper) {
        this.helper = helper;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        helper.scrolling = false;
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        helper.scrolling = true;
        if (helper.pointerCount >= 2) {
            // One wheel step per 20 px of vertical travel, rounded: 29 px gives 1, 9 px gives 0
            // and sends nothing, and -31 px gives -2.
            int steps = Math.round(distanceY / 20.0f);
            if (steps != 0) {
                helper.listener.onWheel(steps);
            }
        } else {
            // Negated because the detector reports distance as the previous position minus the
            // current one.
            helper.listener.onMove(-distanceX, -distanceY);
        }
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        if (!helper.scrolling) {
            helper.listener.onTap();
        }
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }
}
