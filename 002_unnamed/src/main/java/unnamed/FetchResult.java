package unnamed;

/** What a conditional GET of the ROM catalogue gave: NotModified or FetchedBody. */
public abstract class FetchResult {
}
