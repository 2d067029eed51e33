/*
 * Holds only the regex and the text; the searching itself happens in MatchIterator.
 */
package unnamed;

/** The matches of a regex in a text, found lazily one after another (kotlin's Regex.findAll). */
public final class MatchSequence {
    public final RegexPattern regex;
    public final CharSequence input;

    public MatchSequence(RegexPattern regex, CharSequence input) {
        this.regex = regex;
        this.input = input;
    }
}
