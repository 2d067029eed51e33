/*
 * A singleton FetchResult for a not-modified reply, carrying no data.
 */
package unnamed;

/** HTTP 304: the cached catalogue is still the server's. */
public final class NotModified extends FetchResult {
    public static final NotModified INSTANCE = new NotModified();
}
