/*
 * Carries the full response body together with its ETag value, both stored exactly as given.
 */
package unnamed;

/** A catalogue sent whole, with the ETag to ask with next time. */
public final class FetchedBody extends FetchResult {
    public final String body;
    public final String etag;

    public FetchedBody(String body, String etag) {
        this.body = body;
        this.etag = etag;
    }
}
