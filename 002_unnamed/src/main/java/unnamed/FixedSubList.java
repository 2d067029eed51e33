/*
 * A read-only window onto a ReadOnlyList from fromIndex up to toIndex, exclusive, reading through
 * to the source without copying. Nested sub-lists point at the same source with offsets added:
 * window 2..5 asked for subList(1, 3) reads source 3..5.
 */
package unnamed;

import java.util.List;

public final class FixedSubList extends AbstractFixedList {
    public final ReadOnlyList list;
    public final int fromIndex;
    public final int length;

    public FixedSubList(ReadOnlyList source, int fromIndex, int toIndex) {
        super(0);
        this.list = source;
        this.fromIndex = fromIndex;
        SpacerLayout.checkBounds(fromIndex, toIndex, source.getLength());
        this.length = toIndex - fromIndex;
    }

    @Override
    public final int getLength() {
        return this.length;
    }

    @Override
    public final Object get(int index) {
        SpacerLayout.checkIndex(index, this.length);
        return this.list.get(this.fromIndex + index);
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        SpacerLayout.checkBounds(fromIndex, toIndex, this.length);
        return new FixedSubList(this.list, this.fromIndex + fromIndex, this.fromIndex + toIndex);
    }
}
