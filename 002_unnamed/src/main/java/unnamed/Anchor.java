package unnamed;

/** The anchor DispatchTask kind 9 moves its cursor to. */
public abstract class Anchor {
}
