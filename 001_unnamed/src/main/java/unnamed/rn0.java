package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** rowMeasurePolicy under the shrinker name. */
public final class rn0 {
    public static MeasurePolicy a(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, UiComposer composer, int changed) {
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer.composer, changed);
    }
}
