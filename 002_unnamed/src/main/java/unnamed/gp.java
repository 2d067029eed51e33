package unnamed;

/** The composer's change list writer under its shrunk name: its change list b, implicit root start e. */
public abstract class gp {
    public hk b;
    public boolean e;
}
