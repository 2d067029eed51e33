/*
 * IOException carrying how many bytes an operation required and how many were available, with a
 * fixed message.
 */
package unnamed;

import java.io.IOException;

public final class NotEnoughSpaceException extends IOException {
    public final long requiredBytes;
    public final long availableBytes;

    public NotEnoughSpaceException(long requiredBytes, long availableBytes) {
        super("Мало места");
        this.requiredBytes = requiredBytes;
        this.availableBytes = availableBytes;
    }
}
