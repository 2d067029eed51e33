/*
 * Single-method interface; each implementation decides how skip moves past byteCount bytes.
 */
package unnamed;

/** A source StateContinuation keeps across a suspension; bytes can be skipped on it. */
public interface wh {
    void skip(long byteCount);
}
