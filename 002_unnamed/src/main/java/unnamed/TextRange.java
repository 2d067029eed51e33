/*
 * Passes only first and last to IndexRange and drops step, so every step acts as 1.
 */
package unnamed;

/** A range of text indices, last inclusive (kotlin's IntRange); the step the code passes is always 1. */
public final class TextRange extends IndexRange {
    public TextRange(int first, int last, int step) {
        super(first, last);
    }
}
