package unnamed;

/**
 * contains takes any object, while read and observe take a string key.
 */
public interface SettingsStore {
    Registration observe(String key, Callback onChange);

    boolean contains(Object v);

    Object read(String key);
}
