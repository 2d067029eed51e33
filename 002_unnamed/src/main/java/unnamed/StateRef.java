/*
 * Subclasses supply getValue, which returns any Object, possibly null.
 */
package unnamed;

/** A state reference DispatchTask kind 6 reads (getValue). */
public abstract class StateRef {
    public abstract Object getValue();
}
