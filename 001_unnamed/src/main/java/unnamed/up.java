package unnamed;

import java.util.Set;

import kotlin.collections.SetsKt;

/** The empty set under the shrinker name. */
public final class up {
    public static final Set e = SetsKt.emptySet();
}
