/*
 * Lets a CompositionLocalMap pass as a CompositionScope: reads forward to the wrapped map, and two
 * wrappers are equal when their maps are.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;

/** The composer's current CompositionLocalMap as the item page declares it. */
public final class LocalMap extends CompositionScope implements CompositionLocalMap {
    public final CompositionLocalMap map;

    public LocalMap(CompositionLocalMap map) {
        this.map = map;
    }

    @Override
    public <T> T get(CompositionLocal<T> key) {
        return map.get(key);
    }

    @Override
    public boolean equals(Object other) {
        // equals and hashCode both defer to the wrapped map, so equal wrappers always hash alike.
        return other instanceof LocalMap && ((LocalMap) other).map.equals(map);
    }

    @Override
    public int hashCode() {
        return map.hashCode();
    }
}
