package unnamed;

/** The composer's change list writer: its change list b, implicit root start e. */
public abstract class gp {
    public hk b;
    public boolean e;
}
