/*
 * Returns the window bounds of a given activity as a Rect; Companion is a bare Object with no
 * members.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;

/** Reads an activity's window bounds (androidx.window's copy). */
public interface WindowBoundsCalculator {
    Object Companion = new Object();

    Rect boundsOf(Activity activity);
}
