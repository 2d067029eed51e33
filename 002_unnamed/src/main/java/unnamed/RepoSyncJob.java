/*
 * A two-argument coroutine lambda: invoke builds a fresh copy through create and runs its body.
 * The body wraps the node's private local-rectangle function, reached by reflection, in a
 * Function0 and passes it to the node's responder. label records whether that request has been
 * made, so a resume after suspension finishes the body instead of asking again.
 */
package unnamed;

import androidx.compose.foundation.relocation.BringIntoViewResponderNode;
import androidx.compose.ui.layout.LayoutCoordinates;
import java.lang.reflect.Method;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The first job ServiceStartContinuation (BringIntoViewResponderNode.bringIntoView's body)
 * launches: it asks the node's responder to bring the child's rectangle into view. The library's
 * own lambda class is not visible outside its package; this one makes the same call, with the
 * node's own (private) local rectangle function.
 */
public final class RepoSyncJob extends CoroutineBase implements Function2<Object, Object, Object> {
    public final BringIntoViewResponderNode node;
    public final LayoutCoordinates childCoordinates;
    public final Function0 boundsProvider;
    /**
     * 0 before the responder is asked, 1 afterwards.
     */
    public int label;

    private static final Method LOCAL_RECT;

    static {
        try {
            // The method is static and takes the node as its first parameter. If it is absent,
            // class initialisation fails and every later use of the class throws
            // NoClassDefFoundError.
            LOCAL_RECT = BringIntoViewResponderNode.class.getDeclaredMethod("bringIntoView$localRect", BringIntoViewResponderNode.class, LayoutCoordinates.class, Function0.class);
            LOCAL_RECT.setAccessible(true);
        } catch (NoSuchMethodException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public RepoSyncJob(BringIntoViewResponderNode node, LayoutCoordinates childCoordinates, Function0 boundsProvider, Continuation continuation, byte kind) {
        super(2, continuation);
        this.node = node;
        this.childCoordinates = childCoordinates;
        this.boundsProvider = boundsProvider;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Each invoke starts from a new instance made by create, so the receiver's own label is
        // never advanced.
        return ((RepoSyncJob) create((Continuation) continuation, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Continuation continuation, Object value) {
        return new RepoSyncJob(node, childCoordinates, boundsProvider, continuation, (byte) 2);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (label == 0) {
            label = 1;
            // Invocation errors, including an exception thrown inside the method (wrapped as
            // InvocationTargetException), come out as IllegalStateException.
            Function0 localRect = () -> {
                try {
                    return LOCAL_RECT.invoke(null, node, childCoordinates, boundsProvider);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            };
            Object suspended = node.getResponder().bringChildIntoView(localRect, this);
            // On suspension the marker is returned upward. The resume re-enters with label 1,
            // passes throwOnFailure and returns Unit.
            if (suspended == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }
}
