/*
 * Keyed store: observe registers a function under a key and returns its registry entry, read
 * fetches by key, and contains tests a value.
 */
package unnamed;

import androidx.compose.runtime.saveable.SaveableStateRegistry;
import kotlin.jvm.functions.Function0;

public interface SettingsStore {
    SaveableStateRegistry.Entry observe(String key, Function0 onChange);

    boolean contains(Object v);

    Object read(String key);
}
