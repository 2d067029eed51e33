package unnamed;


/** Composer.Empty under the shrinker name. */
public final class hg {
    public static final Object a = RememberSentinel.EMPTY;
}
