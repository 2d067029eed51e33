/*
 * Holds one mutable int, expected, for a subclass or caller to set.
 */
package unnamed;

/** The token value DispatchTask kind 2 expects in bits 27..30 of the packed counter. */
public abstract class Token {
    public int expected;
}
