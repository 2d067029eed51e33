/*
 * Thin wrapper that owns one MutableScatterMap; l removes an entry, alongside get and set.
 */
package unnamed;

import androidx.collection.MutableScatterMap;

/** androidx.collection's MutableScatterMap: g is get, n is set. */
public class q01 {
    public final MutableScatterMap map = new MutableScatterMap();

    public final Object g(Object key) { return map.get(key); }

    public final void n(Object key, Object value) { map.set(key, value); }

    /**
     * Returns the removed value, or null when the key was absent.
     */
    public final Object l(Object key) { return map.remove(key); }
}
