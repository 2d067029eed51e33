package unnamed;

/** The composer's change list under its shrunk name (DispatchTask kind 5). */
public abstract class hk {
}
