/*
 * Immutable pair of a matched text and its TextRange, both stored as given.
 */
package unnamed;

/** A matched group (kotlin's MatchGroup): its text and where it is. */
public final class GroupRange {
    public final String value;
    public final TextRange range;

    public GroupRange(String value, TextRange range) {
        this.value = value;
        this.range = range;
    }
}
