/*
 * Sets one Notification.Builder flag to false through a reflective call.
 */
package unnamed;

import android.app.Notification;

/**
 * The compat builder's API 36 default: the notification does not ask to be promoted. The SDK this
 * project compiles against (API 35) does not declare the API 36 setter, so it is reached by name;
 * this runs only on API 36 and later.
 */
public final class NotificationApi36 {
    public static void setPromotedOngoing(Notification.Builder builder) {
        try {
            Notification.Builder.class.getMethod("setRequestPromotedOngoing", boolean.class).invoke(builder, false);
        } catch (ReflectiveOperationException e) {
            // A failed lookup or call becomes an unchecked IllegalStateException that carries the
            // cause; this includes running on a platform that lacks the method.
            throw new IllegalStateException(e);
        }
    }
}
