/*
 * Immutable pair of a SourceValue and a StateValue, both fixed in the constructor.
 */
package unnamed;

/** The source value and state value DispatchTask kind 6 pairs. */
public final class Tuple {
    public final SourceValue source;
    public final StateValue state;

    public Tuple(SourceValue source, StateValue state) {
        this.source = source;
        this.state = state;
    }
}
