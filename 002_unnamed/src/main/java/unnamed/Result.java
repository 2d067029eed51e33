/*
 * Wraps either a plain success value or a kotlin Result.Failure holding a throwable. Equality and
 * hashing follow the wrapped value (a null value hashes to 0), and toString tells the two cases
 * apart.
 */
package unnamed;

import java.io.Serializable;
import kotlin.Result.Failure;

public final class Result implements Serializable {
    public final Object value;

    public Result(Object value) {
        this.value = value;
    }

    /**
     * Works on a raw value rather than a wrapper: returns the Failure's exception, and null for
     * anything else, including null.
     */
    public static final Throwable exceptionOrNull(Object obj) {
        if (obj instanceof Failure) {
            return ((Failure) obj).exception;
        }
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof Result) && GroupUtil.equal(this.value, ((Result) obj).value);
    }

    @Override
    public final int hashCode() {
        Object obj = this.value;
        if (obj == null) {
            return 0;
        }
        return obj.hashCode();
    }

    @Override
    public final String toString() {
        Object obj = this.value;
        if (obj instanceof Failure) {
            return ((Failure) obj).toString();
        }
        // Any value that is not a Failure, null included, prints as Success(value).
        return "Success(" + obj + ")";
    }
}
