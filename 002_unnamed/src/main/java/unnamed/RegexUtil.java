/*
 * Holds one static lookup that wraps Matcher.find.
 */
package unnamed;

import java.util.regex.Matcher;

/** kotlin.text's Matcher.findNext under the name RetroArchProfile calls it by: the next match from an index, or null. */
public final class RegexUtil {
    private RegexUtil() {}

    public static RegexMatch findMatch(Matcher matcher, int from, CharSequence input) {
        // find(from) resets the matcher before searching, and it throws IndexOutOfBoundsException
        // when from lies outside the input.
        return matcher.find(from) ? new RegexMatch(matcher) : null;
    }
}
