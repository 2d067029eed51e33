/*
 * One shared Canvas with no bitmap, created at class load; the private constructor forbids
 * instances.
 */
package unnamed;

import android.graphics.Canvas;

/**
 * Compose's EmptyCanvas (AndroidCanvas.android.kt: a plain android.graphics.Canvas, the placeholder
 * of AndroidCanvas). The library keeps it private, so this holds one of its own.
 */
public final class CanvasHolder {
    public static final Canvas EMPTY_CANVAS = new Canvas();

    private CanvasHolder() {}
}
