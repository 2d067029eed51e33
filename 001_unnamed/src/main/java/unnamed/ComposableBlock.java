/*
 * Adapts a Java Function2 that takes a UiComposer into Compose's ComposableLambda. The constructor
 * registers the body under a key. Each invoke lets the runtime call it, with the active Composer
 * first wrapped in a UiComposer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A composable lambda without parameters (ComposableBlock), on the real runtime's
 * ComposableLambda: the body gets the UiComposer of the composer that runs it.
 */
public final class ComposableBlock implements Function2<Composer, Integer, Unit> {
    public final ComposableLambda lambda;

    public ComposableBlock(int key, boolean tracked, Function2 body) {
        lambda = ComposableLambdaKt.composableLambdaInstance(key, tracked, (Function2<Composer, Integer, Unit>) (c, changed) -> {
            body.invoke(UiComposer.of(c), changed);
            return Unit.INSTANCE;
        });
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // The runtime's changed flags pass through as given.
        lambda.invoke(composer, changed);
        return Unit.INSTANCE;
    }
}
