/*
 * A subtype of IOException, so existing IOException handlers also catch it while callers can still
 * single it out.
 */
package unnamed;

import java.io.IOException;

/** A download that failed for good (the licence refused twice). */
public class DownloadFailedException extends IOException {
    public DownloadFailedException() {
        super();
    }

    public DownloadFailedException(String message) {
        super(message);
    }
}
