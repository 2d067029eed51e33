package unnamed;

/** A ReadOnlyList built with the shrinker's extra constructor argument (unused). */
public abstract class AbstractFixedList extends ReadOnlyList {
    public AbstractFixedList(int unused) {
    }
}
