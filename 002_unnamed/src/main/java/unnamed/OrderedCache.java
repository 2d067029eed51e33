/*
 * Holds a single LinkedHashMap, which keeps entries in insertion order.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class OrderedCache {
    public final LinkedHashMap entries;

    public OrderedCache() {
        this.entries = new LinkedHashMap();
    }
}
