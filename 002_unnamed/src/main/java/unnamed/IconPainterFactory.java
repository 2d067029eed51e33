/*
 * Builds Column's measure policy from the hub composer's underlying Composer, and a wraps that
 * policy in the hub's ColumnPolicy.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** Column's measure policy (columnMeasurePolicy) under the hub's holder name. */
public final class IconPainterFactory {
    public static MeasurePolicy columnPolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, HubComposer composer, int changed) {
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer.composer, changed);
    }

    public static ColumnPolicy a(Object arrangement, Alignment.Horizontal alignment, HubComposer composer, int changed) {
        // The arrangement is cast to Arrangement.Vertical, so any other object throws
        // ClassCastException.
        return new ColumnPolicy(columnPolicy((Arrangement.Vertical) arrangement, alignment, composer, changed));
    }
}
