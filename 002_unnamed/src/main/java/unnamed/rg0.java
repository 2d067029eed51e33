package unnamed;

/** A subcomposition slot id (DispatchTask kind 7). */
public abstract class rg0 {
}
