/*
 * Two hooks that take an action builder and return without touching it, so a caller can invoke
 * them unconditionally and keep whatever was already set.
 */
package unnamed;

import android.app.Notification;

/**
 * The compat builder's API 37 action defaults. The SDK this project compiles and runs against
 * (API 35) declares none of the API 37 action setters, so these leave the builder as it is; they
 * are reached only on API 37 and later.
 */
public final class ActionApi37 {
    public static void applyDefaults(Notification.Action.Builder builder) {
    }

    public static void applyFlags(Notification.Action.Builder builder) {
    }
}
