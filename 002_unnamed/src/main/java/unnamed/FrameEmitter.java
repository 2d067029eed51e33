/*
 * Wraps one call to Renderer.draw as a two-argument function so it can be invoked again with each
 * composer. Every captured field is fixed at construction and passed through unchanged except
 * flags.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import kotlin.jvm.functions.Function2;

/**
 * Reruns Renderer.draw (foundation's Image) with the same captured arguments on every composition call.
 */
public final class FrameEmitter implements Function2 {
    public final Painter source;
    public final String key;
    public final Modifier descriptor;
    public final Alignment listener;
    public final ContentScale cache;
    public final float scale;
    public final ColorFilter filter;
    public final int flags;
    public final byte mode;

    public FrameEmitter(Painter source, String key, Modifier descriptor, Alignment listener, ContentScale cache, float scale, ColorFilter filter, int flags, int mode) {
        this.source = source;
        this.key = key;
        this.descriptor = descriptor;
        this.listener = listener;
        this.cache = cache;
        this.scale = scale;
        this.filter = filter;
        this.flags = flags;
        // mode is stored as a byte, so only the low eight bits of the int argument survive; 0x1FF,
        // for example, becomes -1.
        this.mode = (byte) mode;
    }

    @Override
    public final Object invoke(Object composerParam, Object flagParam) {
        UiComposer composer = (UiComposer) composerParam;
        ((Integer) flagParam).getClass();
        // The low bit is forced on before ChangedFlags.update, so flags 4 enters as 5. The integer
        // argument itself is only null-checked through getClass.
        int changedFlags = ChangedFlags.update(flags | 1);
        Renderer.draw(source, key, descriptor, listener, cache, scale, filter, composer, changedFlags, mode);
        return UnitValue.INSTANCE;
    }
}
