package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** columnMeasurePolicy under the shrinker name. */
public final class le {
    public static MeasurePolicy a(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, UiComposer composer, int changed) {
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer.composer, changed);
    }
}
