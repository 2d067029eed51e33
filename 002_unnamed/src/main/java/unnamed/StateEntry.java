/*
 * An immutable four-field result; the constructor assigns each reference as given, without null
 * checks.
 */
package unnamed;

/** The state entry DispatchTask kind 6 returns. */
public final class StateEntry {
    public final StateScope scope;
    public final StateValue value;
    public final MutableScope mutableScope;
    public final Tuple section;

    public StateEntry(StateScope scope, StateValue value, MutableScope mutableScope, Tuple section) {
        this.scope = scope;
        this.value = value;
        this.mutableScope = mutableScope;
        this.section = section;
    }
}
