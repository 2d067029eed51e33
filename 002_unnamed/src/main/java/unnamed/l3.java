package unnamed;

/** The bounds provider DispatchTask kind 3 hands to mh.H0 (the child's rectangle, if known). */
public abstract class l3 {
}
