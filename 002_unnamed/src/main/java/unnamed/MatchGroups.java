/*
 * Reads groups by number straight off the Matcher; 0 is the whole match, and an index beyond the
 * group count throws IndexOutOfBoundsException.
 */
package unnamed;

import java.util.regex.Matcher;

/** The groups of one match by index: the matched text, or null for a group that took no part. */
public final class MatchGroups {
    private final Matcher matcher;

    public MatchGroups(Matcher matcher) {
        this.matcher = matcher;
    }

    public Object get(int index) { return this.matcher.group(index); }
}
