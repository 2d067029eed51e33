/*
 * Exposes Kotlin's Unit singleton as a static field for Java callers.
 */
package unnamed;

import kotlin.Unit;

/** kotlin.Unit under the name TaggedFunction reads it by (NoResult.INSTANCE). */
public final class NoResult {
    private NoResult() {}

    public static final Unit INSTANCE = Unit.INSTANCE;
}
