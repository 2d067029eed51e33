/*
 * A LinkedHashMap that keeps insertion order and rejects put once frozen is set.
 */
package unnamed;

import java.util.LinkedHashMap;

/**
 * The map of a Kotlin buildMap block (RetroArchProfile's config maps): filled in insertion order,
 * then read-only once MapFactory.immutable has ended the block.
 */
public final class ConfigMap extends LinkedHashMap<String, Object> {
    boolean frozen;

    @Override
    public Object put(String key, Object value) {
        // Once frozen is set, put throws UnsupportedOperationException and leaves the map as it
        // was.
        if (frozen) {
            throw new UnsupportedOperationException();
        }
        return super.put(key, value);
    }
}
