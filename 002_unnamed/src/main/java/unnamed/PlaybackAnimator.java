package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Pair;

public final class PlaybackAnimator implements Function1 {
    public final boolean active;
    public final byte kind;

    public PlaybackAnimator(byte b, boolean z) {
        this.kind = b;
        this.active = z;
    }

    @Override
    public final Object j(Object obj) {
        boolean z = this.active;
        x32 unit = x32.a;
        switch (this.kind) {
            case 0:
                kp0 scope = (kp0) obj;
                // The scope content is drawn first, so the gradient below paints over it.
                scope.a();
                // Only the inactive state gets the four-stop overlay: heroColor at 0, bm.f from
                // 0.18 to 0.7, and the default color at 1.
                if (!z) {
                    zz.m0(scope, gh1.J(new Pair[]{new Pair(Float.valueOf(0.0f), new bm(HubScreen.heroColor)), new Pair(Float.valueOf(0.18f), new bm(bm.f)), new Pair(Float.valueOf(0.7f), new bm(bm.f)), new Pair(Float.valueOf(1.0f), new bm(ColorConstants2.DEFAULT))}), 0L, 0L, 0.0f, null, 126);
                }
                return unit;
            default:
                ((gj1) obj).c(z ? 1.0f : 0.8f);
                return unit;
        }
    }
}
