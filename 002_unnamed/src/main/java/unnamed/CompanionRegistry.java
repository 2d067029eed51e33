/*
 * Finds the EmulatorSpec whose id equals the given id by a linear scan over all values. It returns
 * the first match, or null when none matches.
 */
package unnamed;

/** EmulatorSpec's companion: the spec of a hub item id. */
public final class CompanionRegistry {
    public static EmulatorSpec o(String id) {
        for (EmulatorSpec spec : EmulatorSpec.values()) {
            if (spec.id.equals(id)) {
                return spec;
            }
        }
        return null;
    }
}
