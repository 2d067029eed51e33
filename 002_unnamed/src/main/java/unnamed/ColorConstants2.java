/*
 * Holds the hub's palette as packed Color values, built once from ARGB literals, with role names
 * that alias a few base colours. It also wraps content in the hub's theme or its background. Both
 * wrappers first turn whatever content object callers pass into a runtime composable through
 * composable(). That accepts the hub's lambda wrapper, the runtime's own lambda, or a plain
 * Function2 over HubComposer. The alias fields copy base fields declared above them, since static
 * fields initialise in textual order.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The hub's colours (packed Color values) and the two theme layers every hub screen sits in. */
public final class ColorConstants2 {
    public static final long DEFAULT = HubPartsKt.argbColor(0xFF020617L);
    public static final long surface = HubPartsKt.argbColor(0xFF1E293BL);
    public static final long outline = HubPartsKt.argbColor(0xFF334155L);
    public static final long accent = HubPartsKt.argbColor(0xFF22D3EEL);
    public static final long title = HubPartsKt.argbColor(0xFFF8FAFCL);
    public static final long onSurface = HubPartsKt.argbColor(0xFFF1F5F9L);
    /**
     * A plain copy of onSurface's value taken at class initialisation, so the two always match.
     */
    public static final long contentColor = onSurface;
    public static final long onSurfaceVariant = HubPartsKt.argbColor(0xFF94A3B8L);
    public static final long muted = HubPartsKt.argbColor(0xFF64748BL);
    public static final long warning = HubPartsKt.argbColor(0xFFF59E0BL);
    public static final long available = HubPartsKt.argbColor(0xFF22C55EL);
    public static final long builtIn = HubPartsKt.argbColor(0xFF60A5FAL);
    public static final long unavailable = HubPartsKt.argbColor(0xFFF87171L);
    /** My Games: a catalogue group's header, the row asking to confirm, a downloaded game, a file's icon. */
    public static final long headerColor = onSurfaceVariant;
    public static final long activeColor = warning;
    public static final long downloadedColor = available;
    public static final long defaultTint = onSurfaceVariant;

    /** material3's MaterialTheme with the hub's dark colours and type scale around content. */
    public static void ProvideTheme(Object content, HubComposer composer, int changed) {
        HubPartsKt.hubTheme(composable(content), composer.composer, 0);
    }

    /** The hub's dark background, filling the screen, under content. */
    public static void ProvideThemeDark(Object content, HubComposer composer, int changed) {
        HubPartsKt.hubBackground(composable(content), composer.composer, 0);
    }

    /**
     * content (a ComposableLambda, the runtime's own, or a Function2 of the HubComposer and the changed
     * bits, alone or kept in a MemoState) as a real composable.
     */
    static Function2<Composer, Integer, Unit> composable(Object content) {
        // The hub wrapper is unwrapped to the runtime lambda it holds, so no extra adapter layer
        // is added.
        if (content instanceof ComposableLambda) {
            return (Function2) ((ComposableLambda) content).lambda;
        }
        // A runtime lambda already takes a Composer, so it passes through unchanged.
        if (content instanceof androidx.compose.runtime.internal.ComposableLambda) {
            return (Function2) content;
        }
        // Anything else must be a Function2 over HubComposer, possibly held in a MemoState; any
        // other type fails here with ClassCastException.
        Function2 body = (Function2) (content instanceof MemoState ? ((MemoState) content).content : content);
        // Adapts the body: each call wraps the runtime Composer with HubComposer.of and returns
        // Unit, as the runtime expects.
        return (c, changed) -> {
            body.invoke(HubComposer.of(c), changed);
            return Unit.INSTANCE;
        };
    }

    /** The install card's colours: c the progress track, d done (bar, badge), e its text, f the hint, g the failure badge, h its message. */
    public static final long c = outline;
    /**
     * Fields c to h alias the base colours above, so the install card follows any change to the
     * palette.
     */
    public static final long d = available;
    public static final long e = title;
    public static final long f = onSurfaceVariant;
    public static final long g = unavailable;
    public static final long h = unavailable;
}
