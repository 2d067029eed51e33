package unnamed;

import java.io.Serializable;

/**
 * Holds no elements. get always returns null, and null keys or contexts throw
 * NullPointerException.
 */
public final class EmptyContext implements TaskContext, Serializable {
    public static final EmptyContext INSTANCE = new EmptyContext();

    @Override
    public final TaskContextElement get(TaskContextKey key) {
        key.getClass();
        return null;
    }

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final Object fold(TwoArgFunction operation, Object initialParam) {
        // The operation is never called, so folding returns the initial value as given.
        return initialParam;
    }

    @Override
    public final TaskContext minusKey(TaskContextKey key) {
        key.getClass();
        return this;
    }

    @Override
    public final TaskContext plus(TaskContext context) {
        // Adding a context to the empty one returns that context unchanged.
        context.getClass();
        return context;
    }
}
