/*
 * One Comparator class whose kind byte sets what source is: for kind 4 a map of play counts by
 * absolute path, for any other kind another comparator.
 */
package unnamed;

import java.util.Comparator;
import java.util.Locale;
import java.util.Map;

/**
 * My Games' order of found ROMs: 4 puts the most played first (plays by absolute path, from the
 * game stats); 5 keeps that order and sorts equal counts by name.
 */
public final class GameSortLambda implements Comparator {
    public final Object source;
    public final byte kind;

    public GameSortLambda(Object source, byte kind) {
        this.source = source;
        this.kind = kind;
    }

    private int plays(Object game) {
        Object count = ((Map) source).get(((Config) game).file.getAbsolutePath());
        // A path missing from the map, or mapped to something that is not a number, counts as 0
        // plays.
        return count instanceof Number ? ((Number) count).intValue() : 0;
    }

    @Override
    public int compare(Object a, Object b) {
        if (kind == 4) {
            // The arguments are swapped for descending order: a with 7 plays and b with 3 gives
            // Integer.compare(3, 7) < 0, so a sorts first.
            return Integer.compare(plays(b), plays(a));
        }
        int byPlays = ((Comparator) source).compare(a, b);
        if (byPlays != 0) {
            return byPlays;
        }
        // Names are compared lowercased with Locale.ROOT, so the order does not change with the
        // device language.
        return ((Config) a).file.getName().toLowerCase(Locale.ROOT).compareTo(((Config) b).file.getName().toLowerCase(Locale.ROOT));
    }
}
