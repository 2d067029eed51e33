/*
 * Subclasses supply getLength and get; getSize is final and always returns getLength.
 */
package unnamed;

/**
 * kotlin.collections.AbstractList (the read-only list base) for the code that names its size
 * getLength.
 */
public abstract class ReadOnlyList extends kotlin.collections.AbstractList {
    public abstract int getLength();

    @Override
    public final int getSize() {
        return getLength();
    }
}
