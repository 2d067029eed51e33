package unnamed;

/** A movable content state (DispatchTask kind 5, unused there). */
public abstract class MovableContentState {
}
