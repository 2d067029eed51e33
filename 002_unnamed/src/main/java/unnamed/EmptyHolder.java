package unnamed;

/** An empty value the copies keep as a shared instance. */
public final class EmptyHolder {
}
