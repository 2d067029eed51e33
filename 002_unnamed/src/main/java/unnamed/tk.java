/*
 * Class of constants only; the private constructor blocks instances, and both fields point to
 * Kotlin's shared Charset objects.
 */
package unnamed;

import java.nio.charset.Charset;
import kotlin.text.Charsets;

/** kotlin.text.Charsets: a = UTF-8, b = US-ASCII. */
public final class tk {
    private tk() {}

    public static final Charset a = Charsets.UTF_8;
    public static final Charset b = Charsets.US_ASCII;
}
