package unnamed;

import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import kotlin.jvm.functions.Function1;
import kotlin.Pair;

/**
 * The hub's draw and layer blocks by kind: 0 draws the content with, unless active, a vertical overlay of heroColor,
 * transparent (0.18 to 0.7) and the default colour; the other kind sets the layer's alpha (0.8 unless active).
 */
public final class PlaybackAnimator implements Function1 {
    public final boolean active;
    public final byte kind;

    public PlaybackAnimator(byte b, boolean z) {
        this.kind = b;
        this.active = z;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean z = this.active;
        Object unit = x32.a;
        switch (this.kind) {
            case 0:
                ContentDrawScope scope = (ContentDrawScope) obj;
                // The scope content is drawn first, so the gradient below paints over it.
                scope.drawContent();
                // Only the inactive state gets the four-stop overlay: heroColor at 0, transparent from
                // 0.18 to 0.7, and the default color at 1.
                if (!z) {
                    HubSmallPartsKt.drawVerticalGradient(scope, new Pair[]{new Pair(Float.valueOf(0.0f), HubScreen.heroColor), new Pair(Float.valueOf(0.18f), Duration.transparent), new Pair(Float.valueOf(0.7f), Duration.transparent), new Pair(Float.valueOf(1.0f), ColorConstants2.DEFAULT)});
                }
                return unit;
            default:
                ((GraphicsLayerScope) obj).setAlpha(z ? 1.0f : 0.8f);
                return unit;
        }
    }
}
