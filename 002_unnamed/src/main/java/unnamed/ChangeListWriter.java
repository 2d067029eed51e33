/*
 * An abstract holder of two public, mutable fields; b starts null and e starts false.
 */
package unnamed;

/** The composer's change list writer: its change list b, implicit root start e. */
public abstract class ChangeListWriter {
    public ChangeList b;
    public boolean e;
}
