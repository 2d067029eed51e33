/*
 * Creates a WindowBoundsInfo from a Context and a DensityResolver.
 */
package unnamed;

import android.content.Context;

public interface ViewFactory {
    WindowBoundsInfo create(Context context, DensityResolver viewParams);
}
