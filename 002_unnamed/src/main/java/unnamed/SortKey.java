/*
 * One Function1 class serves as six key extractors chosen by kind. Each list sorts by a pair of
 * them, with the first as the primary key and the second breaking ties.
 */
package unnamed;

import java.io.File;
import java.util.Locale;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/**
 * The sort keys of My Games' lists: 9/10 an explorer entry (folders first, then the name), 11/12 a
 * found ROM (its name, then its path), 13/14 a scanned (file, is folder) pair (folders first, then
 * the name). Names compare without case.
 */
public final class SortKey implements Function1 {
    public final byte kind;

    public SortKey(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        switch (kind) {
            case 9:
                // The flag is inverted so that folders give false, and false orders before true,
                // which puts folders first.
                return !((FileRecord) item).isDirectory;
            case 10:
                // Lowercasing with Locale.ROOT keeps the order the same whatever the device's
                // locale is.
                return ((FileRecord) item).file.getName().toLowerCase(Locale.ROOT);
            case 11:
                return ((Config) item).file.getName().toLowerCase(Locale.ROOT);
            case 12:
                // The full path breaks ties between ROMs that have the same name in different
                // folders.
                return ((Config) item).file.getAbsolutePath();
            case 13:
                return !((Boolean) ((Pair) item).getSecond());
            // Kind 14 and any other kind reach this branch, so an unknown kind casts item to Pair.
            default:
                return ((File) ((Pair) item).getFirst()).getName().toLowerCase(Locale.ROOT);
        }
    }
}
