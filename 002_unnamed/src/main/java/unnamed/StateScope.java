/*
 * owner and owner.source are public mutable fields, each null until assigned.
 */
package unnamed;

/** The scope DispatchTask kind 6 builds its state entry in; its owner's source gives the source value. */
public abstract class StateScope {
    public Owner owner;

    public abstract static class Owner {
        public StateRef source;
    }
}
