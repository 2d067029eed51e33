package unnamed;

/** The state value DispatchTask kind 6 reads from its state reference. */
public abstract class StateValue {
}
