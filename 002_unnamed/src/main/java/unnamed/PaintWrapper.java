/*
 * Holds one platform Paint in a public final field and adds nothing else.
 */
package unnamed;

import android.graphics.Paint;

/** Compose's AndroidPaint: the platform Paint inside. */
public final class PaintWrapper {
    public final Paint nativePaint;

    public PaintWrapper(Paint nativePaint) {
        this.nativePaint = nativePaint;
    }
}
