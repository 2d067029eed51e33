/*
 * Holds one float scale constant, 0.125 divided by 18.
 */
package unnamed;

public abstract class Constants {

    public static final float SCALE = 0.125f / 18;

}
