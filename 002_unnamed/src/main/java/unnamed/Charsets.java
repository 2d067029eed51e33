/*
 * a and UTF_8 hold the same Charset object, so either name can be used, even in identity
 * comparisons.
 */
package unnamed;

import java.nio.charset.Charset;

/** kotlin.text.Charsets under the names the hub code reads it by (a is UTF-8). */
public final class Charsets {
    private Charsets() {}

    public static final Charset UTF_8 = kotlin.text.Charsets.UTF_8;
    public static final Charset US_ASCII = kotlin.text.Charsets.US_ASCII;
    public static final Charset a = kotlin.text.Charsets.UTF_8;
}
