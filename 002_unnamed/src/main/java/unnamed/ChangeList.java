package unnamed;

/** The composer's change list (DispatchTask kind 5). */
public abstract class ChangeList {
}
