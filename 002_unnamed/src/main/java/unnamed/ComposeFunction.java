/*
 * Lets code call a remembered body through j, which forwards to its Function1 invoke.
 */
package unnamed;

/** A composable body the code remembers (rememberCachedState's content). */
public interface ComposeFunction {
    /** The body called with its one argument (the function it is). */
    default Object j(Object argument) {
        // Implementors must also implement Function1, or this cast throws.
        return ((kotlin.jvm.functions.Function1) this).invoke(argument);
    }
}
