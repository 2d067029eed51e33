/*
 * One stateless Action value, reached only through INSTANCE because the constructor is private;
 * toString gives a fixed name.
 */
package unnamed;

/** A system item kept off the home screen. */
public final class SystemKind implements Action {
    public static final SystemKind INSTANCE = new SystemKind();

    private SystemKind() {
    }

    @Override
    public String toString() {
        return "SystemKind";
    }
}
