package unnamed;

/** A subcomposition slot id under its shrunk name (DispatchTask kind 7). */
public abstract class rg0 {
}
