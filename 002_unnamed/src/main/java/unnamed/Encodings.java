/*
 * Holds UTF-8 as a static Charset constant, used where text is turned to or from bytes.
 */
package unnamed;

import java.nio.charset.Charset;
import kotlin.text.Charsets;

/** kotlin.text.Charsets.UTF_8 under the name the stats post reads it by. */
public final class Encodings {
    private Encodings() {}

    public static final Charset BODY_CHARSET = Charsets.UTF_8;
}
