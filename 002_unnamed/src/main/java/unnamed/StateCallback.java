package unnamed;

import kotlin.jvm.functions.Function1;

/** A callback that is already a state's setter and needs no wrapping. */
public interface StateCallback extends Function1 {
}
