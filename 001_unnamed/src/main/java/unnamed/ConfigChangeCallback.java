/*
 * A no-argument hook, run again each time the configuration changes.
 */
package unnamed;

/** What ConfigurationAwareView runs on every configuration change. */
public interface ConfigChangeCallback {
    void run();
}
