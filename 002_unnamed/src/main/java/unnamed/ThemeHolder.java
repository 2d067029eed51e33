/*
 * All five fields are the same RememberSentinel.EMPTY object, so callers can test a remembered
 * value against any one of them and get the same answer.
 */
package unnamed;

/** The value rememberedValue gives for a slot never filled (Composer.Empty) under the hub's names. */
public final class ThemeHolder {
    public static final Object empty = RememberSentinel.EMPTY;
    public static final Object EMPTY = RememberSentinel.EMPTY;
    public static final Object emptyValue = RememberSentinel.EMPTY;

    public static final Object a = RememberSentinel.EMPTY;
    public static final Object EMPTY_MARKER = RememberSentinel.EMPTY;
}
