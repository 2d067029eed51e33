/*
 * A stateless Action; the private constructor leaves INSTANCE as the only instance, so identity
 * comparison works.
 */
package unnamed;

/** Opens the game booster. */
public final class BoostSource implements Action {
    public static final BoostSource INSTANCE = new BoostSource();

    private BoostSource() {
    }

    @Override
    public String toString() {
        return "BoostSource";
    }
}
