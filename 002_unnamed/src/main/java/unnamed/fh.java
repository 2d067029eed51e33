package unnamed;

/** Compose foundation's queue of bring-into-view requests; a is its vector. */
public abstract class fh {
    public y01 a;
}
