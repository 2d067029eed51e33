/*
 * Turns the two low bits of an int into two booleans, each true when its bit is clear.
 */
package unnamed;

public abstract class BitFlags {
    public final boolean checkFirst;
    public final boolean checkSecond;
    public BitFlags(int flags) {
        this.checkFirst = (flags & 1) == 0;
        this.checkSecond = (flags & 2) == 0;
    }

}
