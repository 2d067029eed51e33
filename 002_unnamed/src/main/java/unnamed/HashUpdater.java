/*
 * updateHash boxes the hash as an Integer and hands it, with the setter and the composer, to
 * CoreHelpers.update.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/** Updater.set of a node's compound key hash (SetCompositeKeyHash), as Notifier.set does. */
public final class HashUpdater {
    public static void updateHash(int hash, HubComposer composer, Function2 setter, HubComposer node) {
        CoreHelpers.update(setter, composer, Integer.valueOf(hash));
    }
}
