/*
 * Compiles the pattern once in the constructor, so repeated d calls reuse the same Regex.
 */
package unnamed;

import kotlin.text.Regex;

/** kotlin.text.Regex; d is containsMatchIn. */
public final class kh1 {
    public final Regex regex;

    public kh1(String pattern) {
        this.regex = new Regex(pattern);
    }

    public boolean d(CharSequence input) { return regex.containsMatchIn(input); }
}
