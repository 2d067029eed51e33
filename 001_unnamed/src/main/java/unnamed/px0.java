package unnamed;

/** TextUnit constants under the shrinker name: c is TextUnit.Unspecified, packed. */
public final class px0 {
    public static final long c = ComposeJoinKt.textUnitUnspecified();
}
