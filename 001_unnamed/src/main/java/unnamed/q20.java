/*
 * Routes node updates through CoreHelpers: r writes one value with a setter from h2, and m runs
 * the key-hash step.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/** Updater.set (r), and the key-hash step after it (m). */
public final class q20 {
    public static void r(Function2 setter, UiComposer composer, Object value) {
        CoreHelpers.update(setter, composer, value);
    }

    public static void m(UiComposer composer) {
        CoreHelpers.applyKeyHash(composer);
    }
}
