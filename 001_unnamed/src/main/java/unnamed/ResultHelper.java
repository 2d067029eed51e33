/*
 * Returns the exception held by a failed kotlin Result value, or null for any other object.
 */
package unnamed;

import java.io.Serializable;
import kotlin.Result;

public abstract class ResultHelper implements Serializable {
    public static final Throwable getFailureOrNull(Object resultObj) {
        if (resultObj instanceof Result.Failure) {
            return ((Result.Failure) resultObj).exception;
        }
        return null;
    }
}
