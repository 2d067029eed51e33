/*
 * A holder that cannot be instantiated, with one static int that starts at zero.
 */
package unnamed;

/** ScaleFactor's class-init marker under the name the code calls it by. */
public final class ScaleFactorInfo {
    private ScaleFactorInfo() {}

    public static int initMarker;
}
