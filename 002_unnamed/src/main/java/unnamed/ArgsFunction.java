/*
 * Declares a Kotlin function type whose invoke takes seven arguments, including a composer.
 */
package unnamed;

import kotlin.Function;

public interface ArgsFunction extends Function {
    Object invoke(Object target, Boolean enabled, Object first, Object second, Object third, HubComposer composer, Integer changed);
}
