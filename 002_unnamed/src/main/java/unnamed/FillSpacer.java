/*
 * A Modifier that builds a real weight modifier once in its constructor and forwards every
 * Modifier method to it, so layouts see exactly that weight element.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * A Row or Column child's weight (LayoutWeightElement, which both read): the real weight modifier,
 * handed on as this Modifier.
 */
public final class FillSpacer implements Modifier {
    private final Modifier weight;

    public FillSpacer(float weight, boolean fill) {
        // The weight comes from the row scope's weight function on the empty Modifier; fill
        // decides whether the child must take all of its share, and a weight of zero or less makes
        // the call throw.
        this.weight = RowScopeInstance.INSTANCE.weight(Modifier.Companion, weight, fill);
    }

    @Override
    public <R> R foldIn(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
        return weight.foldIn(initial, operation);
    }

    @Override
    public <R> R foldOut(R initial, Function2<? super Element, ? super R, ? extends R> operation) {
        return weight.foldOut(initial, operation);
    }

    @Override
    public boolean any(Function1<? super Element, Boolean> predicate) {
        return weight.any(predicate);
    }

    @Override
    public boolean all(Function1<? super Element, Boolean> predicate) {
        return weight.all(predicate);
    }

    @Override
    public Modifier then(Modifier other) {
        // then chains onto the inner modifier, so the result holds the weight element and other
        // but no longer this wrapper.
        return weight.then(other);
    }
}
