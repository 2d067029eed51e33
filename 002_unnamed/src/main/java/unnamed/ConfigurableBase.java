/*
 * Passes an optional ConfigSource through to AbstractConfig's matching constructor.
 */
package unnamed;

public class ConfigurableBase extends AbstractConfig {
    public ConfigurableBase() {
    }

    public ConfigurableBase(ConfigSource configSource) {
        super(configSource);
    }
}
