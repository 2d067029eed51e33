/*
 * Builds the PaddingValues once, at construction, through HubPartsKt.paddingValues, in start, top,
 * end, bottom order.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;

/** PaddingValues(start, top, end, bottom) in dp. */
public final class Insets {
    public final PaddingValues values;

    public Insets(float start, float top, float end, float bottom) {
        values = HubPartsKt.paddingValues(start, top, end, bottom);
    }
}
