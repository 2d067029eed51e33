/*
 * Kotlin function reference that turns FlowCollector.emit into a three-argument function taking
 * the collector, the value and the continuation. EMIT_REF is one shared instance, built with the
 * arity, owner, name and JVM signature of emit. invoke casts its arguments and returns whatever
 * emit returns.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class EmitFunctionRef extends FunctionReferenceImpl implements Function3 {
    public static final EmitFunctionRef EMIT_REF = new EmitFunctionRef(3, FlowCollector.class, "emit", "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);

    public EmitFunctionRef(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object collector, Object value, Object continuation) {
        return ((FlowCollector) collector).emit(value, (Continuation) continuation);
    }
}
