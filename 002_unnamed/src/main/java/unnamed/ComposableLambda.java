/*
 * Wraps a runtime composable lambda so that hub code can call it with a HubComposer. Each invoke
 * unwraps the HubComposer to its runtime Composer and passes the changed bits through.
 */
package unnamed;

/**
 * A composable lambda as the hub's code holds it (Composables.lambda): the real runtime's
 * ComposableLambda, whose body gets the HubComposer of the composer that runs it.
 */
public final class ComposableLambda {
    public final androidx.compose.runtime.internal.ComposableLambda lambda;

    ComposableLambda(androidx.compose.runtime.internal.ComposableLambda lambda) {
        this.lambda = lambda;
    }

    /**
     * The one-argument form, for bodies that take a scope or an item before the composer.
     */
    public Object invoke(Object p1, HubComposer composer, int changed) {
        return lambda.invoke(p1, composer.composer, changed);
    }

    public Object invoke(HubComposer composer, int changed) {
        return lambda.invoke(composer.composer, changed);
    }
}
