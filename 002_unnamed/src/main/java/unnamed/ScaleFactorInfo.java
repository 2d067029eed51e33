package unnamed;

/** ScaleFactor's class-init marker under the shrinker's name. */
public final class ScaleFactorInfo {
    private ScaleFactorInfo() {}

    public static int initMarker;
}
