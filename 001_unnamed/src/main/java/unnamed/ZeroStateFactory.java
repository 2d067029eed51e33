package unnamed;

import kotlin.jvm.functions.Function0;

/** material3's LocalContentColor default, { Color.Black }: the PackedLong it boxes is Compose's Color. */
public final class ZeroStateFactory implements Function0 {
    public static final ZeroStateFactory INSTANCE = new ZeroStateFactory();

    @Override
    public final Object invoke() {
        // Each call builds a new PackedLong holding PackedLong.DEFAULT_VALUE.
        long value = ComposePartsKt.colorBlack();
        return GpadLibraryPartsKt.boxColor(value);
    }
}
