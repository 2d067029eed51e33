/*
 * PermissionChecker also checks app-op state, so besides granted and denied it can return
 * PERMISSION_DENIED_APP_OP.
 */
package unnamed;

import android.content.Context;
import androidx.core.content.PermissionChecker;

/**
 * androidx PermissionChecker.checkSelfPermission, which ContextCompat.registerReceiver uses for the
 * receiver permission, under the name HidGamepadManager calls it by.
 */
public final class ReceiverPermissions {
    public static int check(Context context, String permission) { return PermissionChecker.checkSelfPermission(context, permission); }
}
