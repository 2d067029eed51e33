/*
 * An IOException that carries the HTTP status both in code and in its message; for example, 401
 * gives "HTTP 401".
 */
package unnamed;

import java.io.IOException;

/** The server asks for the licence again (HTTP 401/403 on a download that carried it). */
public class AuthRequiredException extends IOException {
    public final int code;

    public AuthRequiredException(int code) {
        super("HTTP " + code);
        this.code = code;
    }
}
