/*
 * Abstract holder of one mutable untyped field f, which is null until it is assigned.
 */
package unnamed;

/** The owner DispatchTask kind 7 reads its layout node f from. */
public abstract class uk0 {
    public Object f;
}
