/*
 * Pairs a GestureHandler with an Android GestureDetector whose GestureHelperListener is given this
 * helper; pointerCount starts at zero.
 */
package unnamed;

import android.content.Context;
import android.view.GestureDetector;

public final class GestureHelper {
    public final GestureHandler listener;
    public final GestureDetector detector;
    public int pointerCount;
    public boolean scrolling;

    public GestureHelper(Context context, GestureHandler listener) {
        this.listener = listener;
        this.pointerCount = 0;
        this.detector = new GestureDetector(context, new GestureHelperListener(this));
    }
}
