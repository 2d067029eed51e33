package unnamed;

/** A movable content state under its shrunk name (DispatchTask kind 5, unused there). */
public abstract class lz0 {
}
