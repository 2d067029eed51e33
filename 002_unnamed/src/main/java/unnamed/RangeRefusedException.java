/*
 * Both constructors call IOException's own, so a plain IOException catch also takes this type
 * unless a catch for this type comes first.
 */
package unnamed;

import java.io.IOException;

/** The server would not resume from the .part file: the file starts again from zero. */
public class RangeRefusedException extends IOException {
    public RangeRefusedException() {
        super();
    }

    public RangeRefusedException(String message) {
        super(message);
    }
}
