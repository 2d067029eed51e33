package unnamed;

/** Color(argb) under the shrinker's name. */
public final class au {
    public static long g(long argb) {
        return HubJoinKt.argbColor(argb);
    }
}
