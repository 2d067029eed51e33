/*
 * An abstract holder with one public, mutable field a and no methods.
 */
package unnamed;

/** Compose foundation's queue of bring-into-view requests; a is its vector. */
public abstract class BringIntoViewQueue {
    public y01 a;
}
