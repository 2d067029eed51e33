/*
 * An abstract layer over ReadOnlyList whose constructor runs ReadOnlyList's no-argument
 * constructor implicitly.
 */
package unnamed;

/** A ReadOnlyList built with an extra constructor argument (unused). */
public abstract class AbstractFixedList extends ReadOnlyList {
    public AbstractFixedList(int unused) {
    }
}
