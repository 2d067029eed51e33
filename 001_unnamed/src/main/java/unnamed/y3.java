package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

/** LocalContext (b) and LocalView (e) under the shrinker name. */
public final class y3 {
    public static final ProvidableCompositionLocal b = AndroidCompositionLocals_androidKt.getLocalContext();
    public static final ProvidableCompositionLocal e = AndroidCompositionLocals_androidKt.getLocalView();
}
