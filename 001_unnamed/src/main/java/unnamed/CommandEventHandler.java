/*
 * Adapts a Consumer to a one-argument Kotlin function: invoke hands the event to the receiver's
 * accept method and returns the shared Unit value.
 */
package unnamed;

import androidx.core.util.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class CommandEventHandler extends FunctionReferenceImpl implements Function1 {
    @Override
    public final Object invoke(Object event) {
        Object p0 = event;
        ((Consumer) this.receiver).accept(p0);
        return UnitValue.INSTANCE;
    }

    /**
     * The receiver passed here is the Consumer that invoke casts and calls.
     */
    public CommandEventHandler(int arity, Object receiver, Class cls, String name, String signature, int flags) {
        super(arity, receiver, cls, name, signature, flags);
    }
}
