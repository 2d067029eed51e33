package unnamed;

import kotlin.Unit;

/** Unit, as a pointer-input key, under the shrinker name. */
public final class vz0 {
    public static final Object a = Unit.INSTANCE;
}
