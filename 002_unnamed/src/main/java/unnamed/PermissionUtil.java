/*
 * Passes both arguments to ContextCompat.checkSelfPermission and returns its answer:
 * PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1).
 */
package unnamed;

import android.content.Context;
import androidx.core.content.ContextCompat;

/** androidx ContextCompat.checkSelfPermission under the name RetroArchPlaylistFixer calls it by. */
public final class PermissionUtil {
    private PermissionUtil() {}

    public static int checkSelfPermission(Context context, String permission) { return ContextCompat.checkSelfPermission(context, permission); }
}
