/*
 * Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for this app; the check never
 * shows a prompt.
 */
package unnamed;

import android.content.Context;
import androidx.core.content.ContextCompat;

/** androidx ContextCompat.checkSelfPermission under the name the code calls it by. */
public final class Permissions {
    public static int check(Context context, String permission) { return ContextCompat.checkSelfPermission(context, permission); }
}
