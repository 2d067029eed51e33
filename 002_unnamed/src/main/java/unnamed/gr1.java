package unnamed;

/** The composer's slot reader under its shrunk name (DispatchTask kind 5). */
public abstract class gr1 {
}
