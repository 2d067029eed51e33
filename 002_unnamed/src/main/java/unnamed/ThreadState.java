/*
 * Records a coroutine context's thread-context elements and the values paired with them, in two
 * parallel arrays of fixed size n that append fills in order.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

/** The thread-context elements of a coroutine context and the values they replaced (kotlinx's ThreadState). */
public final class ThreadState {
    public final CoroutineContext context;
    public final ThreadElement[] elements;
    public final Object[] values;
    public int index;

    public ThreadState(int n, CoroutineContext context) {
        this.context = context;
        this.elements = new ThreadElement[n];
        this.values = new Object[n];
    }

    /**
     * Stores the value and the element in the same slot and then advances index; appending more
     * than n entries throws ArrayIndexOutOfBoundsException.
     */
    public void append(ThreadElement element, Object value) {
        values[index] = value;
        elements[index++] = element;
    }
}
