/*
 * Subclasses define prepare; the class itself holds no state.
 */
package unnamed;

/** A shared object DispatchTask kind 2 readies (prepare) before it counts its release down. */
public abstract class Releasable {
    public abstract void prepare();
}
