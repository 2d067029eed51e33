package unnamed;

import androidx.compose.ui.unit.Density;

/** The real Density as the Java contents use it: pixels to dp. */
public final class ScreenDensity {
    public final Density density;

    public ScreenDensity(Density density) {
        this.density = density;
    }

    public float toDp(int px) {
        return ComposePartsKt.toDp(density, px);
    }
}
