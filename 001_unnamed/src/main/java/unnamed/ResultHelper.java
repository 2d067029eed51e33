package unnamed;

import java.io.Serializable;

public abstract class ResultHelper implements Serializable {
    /**
     * Returns the exception of a FailureResult. Any other value, including null, gives null.
     */
    public static final Throwable getFailureOrNull(Object resultObj) {
        if (resultObj instanceof FailureResult) {
            return ((FailureResult) resultObj).exception;
        }
        return null;
    }
}
