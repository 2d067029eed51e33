/*
 * Computes the stick knob's pixel position from the dp inset and the dragged offset held in state.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function1;

/** The stick knob's offset in pixels: the centring inset (dp) plus the dragged offset. */
public final class gi implements Function1 {
    public final float inset;
    public final MutableState offset;
    public final byte kind;

    public gi(float inset, MutableState offset, byte kind) {
        this.inset = inset;
        this.offset = offset;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object densityArg) {
        float px = inset * ((Density) densityArg).getDensity();
        long drag = ((dd0) offset.getValue()).a;
        // Example: an inset of 10 dp at density 2.5 gives 25 px, and a drag of (3.4, -1.6) then
        // rounds to x 28 and y 23.
        int x = Math.round(px + Float.intBitsToFloat((int) (drag >> 32)));
        int y = Math.round(px + Float.intBitsToFloat((int) drag));
        // Masking y keeps a negative value from sign-extending over the x half.
        return ((long) x << 32) | (y & 0xffffffffL);
    }
}
