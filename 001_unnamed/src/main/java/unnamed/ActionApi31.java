/*
 * Turns off the authentication requirement on a Notification.Action.Builder, a setter the platform
 * provides from API 31.
 */
package unnamed;

import android.app.Notification;

/** The compat builder's API 31 action default: no authentication required. */
public final class ActionApi31 {
    public static void setAuthenticationRequired(Notification.Action.Builder builder) { builder.setAuthenticationRequired(false); }
}
