/*
 * An Action compared by value: equality, hash and text all come from entries alone.
 */
package unnamed;

import java.util.List;

/** Launches the first installed of these packages (its entries, in order of preference). */
public final class ListAction implements Action {
    public final List entries;
    public final List packages;

    public ListAction(List entries) {
        this.entries = entries;
        // packages is the very same list object as entries, not a copy, so a change through one
        // shows in the other.
        this.packages = entries;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ListAction && entries.equals(((ListAction) other).entries);
    }

    @Override
    public int hashCode() {
        return entries.hashCode();
    }

    @Override
    public String toString() {
        return "ListAction(entries=" + entries + ")";
    }
}
