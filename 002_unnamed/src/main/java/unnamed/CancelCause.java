/*
 * A java.util.concurrent CancellationException, which kotlinx.coroutines' CancellationException
 * aliases on the JVM.
 */
package unnamed;

import java.util.concurrent.CancellationException;

/** The CancellationException a scope is cancelled with. */
public class CancelCause extends CancellationException {
    public CancelCause(String message) {
        super(message);
    }
}
