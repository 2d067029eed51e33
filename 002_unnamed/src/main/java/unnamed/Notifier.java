package unnamed;

import kotlin.jvm.functions.Function2;

/** Updater.set of the hand-compiled node emits under the hub's names (CoreHelpers has it once). */
public final class Notifier {
    public static void set(Function2 setter, HubComposer composer, Object value) {
        CoreHelpers.update(setter, composer, value);
    }

    public static void update(Function2 setter, HubComposer composer, Object value) {
        CoreHelpers.update(setter, composer, value);
    }

    public static void reconcileKeyHash(HubComposer composer) {
        CoreHelpers.applyKeyHash(composer);
    }

    public static void initNode(HubComposer composer) {
        CoreHelpers.applyKeyHash(composer);
    }
}
