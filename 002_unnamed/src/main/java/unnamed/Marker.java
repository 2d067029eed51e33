/*
 * Each call takes a fold's accumulator and one context element and returns the next accumulator;
 * elements that are not ThreadElements leave it unchanged in every kind.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/** The folds over a coroutine context's thread elements: 2 counts them, 3 finds one, 4 updates them. */
public final class Marker implements Function2 {
    public final byte kind;

    public Marker(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object acc, Object element) {
        switch (kind) {
            case 2:
                if (!(element instanceof ThreadElement)) return acc;
                int count = acc instanceof Integer ? (Integer) acc : 1;
                // A count of 0 plus a match returns the element itself; a count n gives n + 1, and
                // a non-Integer accumulator counts as 1, so it becomes 2.
                return count == 0 ? element : Integer.valueOf(count + 1);
            case 3:
                // The first ThreadElement found is kept and never replaced.
                if (acc != null) return acc;
                return element instanceof ThreadElement ? element : null;
            default:
                if (element instanceof ThreadElement) {
                    // Every kind but 2 and 3 comes here; the accumulator must be a ThreadState,
                    // and each element is appended with what its updateThreadContext returned.
                    ThreadState state = (ThreadState) acc;
                    ThreadElement threadElement = (ThreadElement) element;
                    state.append(threadElement, threadElement.updateThreadContext(state.context));
                }
                return acc;
        }
    }
}
