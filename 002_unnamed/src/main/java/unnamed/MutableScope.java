package unnamed;

/** The mutable scope DispatchTask kind 6 puts into its state entry. */
public abstract class MutableScope {
}
