/*
 * Works in a single pass: visible characters are copied, and a separator only marks a pending
 * space.
 */
package unnamed;

/**
 * Cleans a recognized phrase before it is sent to the box: control characters and line breaks
 * become spaces, runs of whitespace become one space, and the ends are trimmed. A phrase with
 * nothing else in it cleans to "".
 */
public final class TextCleaner {
    public static String clean(String text) {
        StringBuilder out = new StringBuilder(text.length());
        boolean space = false;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isWhitespace(c) || Character.isISOControl(c) || Character.isSpaceChar(c)) {
                // Marking only when output exists drops leading separators. A pending space with
                // no visible character after it is never written, so "  a\n\tb " cleans to "a b".
                space = out.length() > 0;
            } else {
                if (space) {
                    out.append(' ');
                    space = false;
                }
                out.append(c);
            }
        }
        return out.toString();
    }
}
