/*
 * A base for objects that carry one shared PackedCounter in a public field.
 */
package unnamed;

/** Holds the packed counter DispatchTask kind 2 decrements. */
public abstract class CounterHolder {
    public PackedCounter counter;
}
