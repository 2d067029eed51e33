/*
 * Compiles the pattern once at construction; each lookup builds its own matcher from it.
 */
package unnamed;

import java.util.regex.Pattern;

/** A compiled regex (kotlin's Regex over java.util.regex.Pattern) with its find and findAll. */
public final class RegexPattern {
    public final Pattern pattern;

    public RegexPattern(String pattern) {
        this.pattern = Pattern.compile(pattern);
    }

    /**
     * MatchSequence receives the regex and the input exactly as given.
     */
    public static MatchSequence allMatches(RegexPattern regex, CharSequence input) {
        return new MatchSequence(regex, input);
    }

    public static RegexMatch firstMatch(RegexPattern regex, CharSequence input) {
        // A new matcher is made on every call and searched from index 0; the result is null when
        // the input holds no match.
        return RegexUtil.findMatch(regex.pattern.matcher(input), 0, input);
    }
}
