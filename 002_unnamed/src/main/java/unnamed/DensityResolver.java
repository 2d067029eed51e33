/*
 * One call that returns a display density for the given context.
 */
package unnamed;

import android.content.Context;

/** The density of a context's display (androidx.window's copy reads it through this). */
public interface DensityResolver {
    float densityOf(Context context);
}
