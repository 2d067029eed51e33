/*
 * Both constants refer to the same UTF-8 charset, so either name encodes and decodes alike.
 */
package unnamed;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

/** kotlin.text.Charsets.UTF_8 under the names the code reads it by. */
public final class TextCharsets {
    public static final Charset CHARSET = Charsets.UTF_8;
    public static final Charset UTF_8 = Charsets.UTF_8;
}
