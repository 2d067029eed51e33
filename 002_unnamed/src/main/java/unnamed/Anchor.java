package unnamed;

/** The anchor DispatchTask kind 9 moves its cursor to. */
public abstract class Anchor {
    /** The middle anchor of a text selection handle (TaggedFunction kind 8). */
    public static final Anchor Middle = new Anchor() {};
}
