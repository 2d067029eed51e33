/*
 * Wraps a BoxWithConstraints scope and its density. The max width in pixels is read once, at
 * construction, while the dp sizes are read from the scope on every call.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.ui.unit.Density;

/**
 * The BoxWithConstraints scope as the Java contents read it: the density, the max sizes in
 * dp, and constraints, which holds the one part of the constraints they read: the max width in
 * pixels (Constraints.Infinity, Integer.MAX_VALUE, when unbounded).
 */
public final class ConstraintsScope {
    public final BoxWithConstraintsScope scope;
    public final ScreenDensity density;
    /**
     * Fixed at construction, so ConstraintsUtil always sees the width the scope had when this
     * object was built.
     */
    public final long constraints;

    public ConstraintsScope(BoxWithConstraintsScope scope, Density density) {
        this.scope = scope;
        this.density = new ScreenDensity(density);
        this.constraints = ComposePartsKt.maxWidthPx(scope);
    }

    /** The max height in dp. */
    public float maxSizeDp() {
        return ComposePartsKt.maxHeightDp(scope);
    }

    /** The max width in dp. */
    public float maxWidth() {
        return ComposePartsKt.maxWidthDp(scope);
    }
}
