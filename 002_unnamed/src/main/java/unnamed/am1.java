package unnamed;

import androidx.collection.ScatterMapKt;

/** androidx.collection's empty scatter map group under its shrunk name. */
public final class am1 {
    private am1() {}

    public static final long[] a = ScatterMapKt.EmptyGroup;
}
