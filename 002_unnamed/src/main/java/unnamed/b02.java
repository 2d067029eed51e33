package unnamed;

import androidx.compose.material3.TextKt;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function2;

/** material3's ProvideTextStyle under its shrunk name: content composed with the text style merged into the local one. */
public final class b02 {
    private b02() {}

    public static void a(TextStyle value, ComposableLambda content, HubComposer composer, int changed) {
        TextKt.ProvideTextStyle(value, (Function2) content.lambda, composer.composer, changed);
    }
}
