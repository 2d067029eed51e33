package unnamed;

import kotlin.collections.AbstractList;

/** kotlin.collections.AbstractList's index checks under the names the library copies call them by. */
public final class SpacerLayout {
    private SpacerLayout() {}

    public static void checkBounds(int fromIndex, int toIndex, int size) { AbstractList.Companion.checkRangeIndexes$kotlin_stdlib(fromIndex, toIndex, size); }

    public static void checkIndex(int index, int size) { AbstractList.Companion.checkElementIndex$kotlin_stdlib(index, size); }
}
