package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Reruns Renderer.draw with the same captured arguments on every composition call.
 */
public final class FrameEmitter implements Function2 {
    public final PaintSource source;
    public final String key;
    public final ComposeModifier descriptor;
    public final Function1 listener;
    public final Cache2 cache;
    public final float scale;
    public final Filter filter;
    public final int flags;
    public final byte mode;

    public FrameEmitter(PaintSource source, String key, ComposeModifier descriptor, Function1 listener, Cache2 cache, float scale, Filter filter, int flags, int mode) {
        this.source = source;
        this.key = key;
        this.descriptor = descriptor;
        this.listener = listener;
        this.cache = cache;
        this.scale = scale;
        this.filter = filter;
        this.flags = flags;
        // Narrowed to a byte, so only the low eight bits of mode are kept.
        this.mode = (byte) mode;
    }

    @Override
    public final Object invoke(Object composerParam, Object flagParam) {
        UiComposer composer = (UiComposer) composerParam;
        ((Integer) flagParam).getClass();
        // The low bit is always added to the stored flags before they are updated.
        int changedFlags = ChangedFlags.update(flags | 1);
        Renderer.draw(source, key, descriptor, listener, cache, scale, filter, composer, changedFlags, mode);
        return UnitValue.INSTANCE;
    }
}
