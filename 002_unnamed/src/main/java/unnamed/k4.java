package unnamed;

import android.content.Context;
import androidx.core.content.ContextCompat;

/** androidx ContextCompat.checkSelfPermission under its shrunk name. */
public final class k4 {
    private k4() {}

    public static int i(Context context, String permission) { return ContextCompat.checkSelfPermission(context, permission); }
}
