/*
 * Abstract holder of the single mutable q field, which stays null until it is assigned.
 */
package unnamed;

/** A subcomposing layout node as DispatchTask kind 7 reads it: q maps slot ids to their node states. */
public abstract class lw0 {
    public q01 q;
}
